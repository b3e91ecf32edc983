/*
 * Shows the invoice details for one receipt, followed by a notice text, as a Compose screen hosted
 * in a fragment. onCreateView observes two LiveData values from OrderViewModel: the receipt
 * detail, looked up by the id passed in the arguments, and ticketHint. The screen recomposes when
 * either value arrives. Neither the detail block nor the notice is drawn while its value is null.
 * Heading draws the title bar and ItemInfo draws each row. EndHint turns the HTML notice into a
 * TextView whose links navigate inside the app through the navigation graph.
 */
package com.norletor.newstudy.ui.buy

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import coil.compose.AsyncImage
import com.norletor.newstudy.R
import com.norletor.newstudy.viewmodel.OrderViewModel
import com.prirelin.common.FontCache
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ReceiptViewFragment:Hilt_ReceiptViewFragment() {
    /**
     * Read lazily because the arguments bundle can only be read once the fragment exists. If the
     * key is absent, -1 is passed unchanged to getReceiptDetails.
     */
    private val receiptId by lazy { requireArguments().getInt("receipt_id", -1) }
    /**
     * Scoped to this fragment, so the same view model instance survives configuration changes.
     */
    private val orderVM:OrderViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // observeAsState yields null until the LiveData emits, so the let block below
                // draws nothing before the first value.
                val detail=orderVM.getReceiptDetails(receiptId).observeAsState()
                val ticketHint=orderVM.ticketHint.observeAsState()
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    Heading()
                    detail.value?.let {
                        // Field values are compared as exact strings. Any other einvoiceType omits
                        // the category row. hearType chooses the title-type row, and only "UNIT"
                        // also shows the tax number row. For example, "UNIT" gives both the type
                        // and tax number rows, while "INDIVIDUAL" gives the type row only.
                        if (it.einvoiceType=="ELECTRONIC")
                        ItemInfo("发票类别","电子发票")
                        if (it.hearType=="INDIVIDUAL")
                            ItemInfo("抬头类型","个人")
                        Spacer(modifier = Modifier.height(16.dp))
                        if (it.hearType=="UNIT")
                            ItemInfo("抬头类型","单位")
                        ItemInfo("抬头名称", it.company)
                        if (it.hearType == "UNIT")
                            ItemInfo("纳税人识别号", it.taxNum)
                        // These optional address and bank rows are skipped when the value is null,
                        // empty or only whitespace.
                        if (!it.address.isNullOrBlank())
                            ItemInfo("地址", it.address)
                        if (!it.addressTel.isNullOrBlank())
                            ItemInfo("电话", it.addressTel)
                        if (!it.bankAccount.isNullOrBlank())
                            ItemInfo("开户行", it.bankAccount)
                        if (!it.bankNum.isNullOrBlank())
                            ItemInfo("开户行账号", it.bankNum)
                        Spacer(modifier = Modifier.height(16.dp))
                        ItemInfo("发票内容", it.content)
                        // The amount is the only row drawn with highlight=true, so its value uses
                        // R.color.tab instead of R.color.tv80.
                        ItemInfo("开票金额",it.money.toString(),true)
                        Spacer(modifier = Modifier.height(16.dp))
                        ItemInfo("收票人手机", it.receiveTelphone)
                        ItemInfo("收票人邮箱", it.receiveEmail)
                        Spacer(modifier = Modifier.padding(top=32.dp))
                    }
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start) {
                        // The notice section appears only after ticketHint has emitted a non-null
                        // value.
                        ticketHint.value?.let {
                            EndHint(it.content)
                        }
                    }
                }

            }
        }
    }

    /**
     * The title bar has a back arrow at the top-left that pops the navigation back stack, and a
     * centred title in a font loaded from assets through FontCache.
     */
    @Composable
    fun Heading(){
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(50.dp), contentAlignment = Alignment.TopStart) {
            // remember keeps one interaction source across recompositions. Passing indication =
            // null means the tap shows no ripple.
            val backBtnIntersource= remember{ MutableInteractionSource()}
            AsyncImage(model = R.drawable.ic_back_arrow,
                contentDescription = null,
                modifier = Modifier
                    .size(50.dp)
                    .clickable(indication = null, interactionSource = backBtnIntersource, onClick = {
                        findNavController().popBackStack()
                    }),
                contentScale = ContentScale.Inside)
            // The !! throws if getTypeface returns null for this font name.
            val font= FontFamily(FontCache.getTypeface(LocalContext.current,"xqyst.ttf")!!)
            Text("发票信息", modifier = Modifier.align(Alignment.Center), color = colorResource(id = R.color.tv33),
                fontSize = 24.sp, fontFamily = font)
        }
    }

    /**
     * Draws one label/value pair with a thin divider under it. highlight only switches the value's
     * colour.
     */
    @Composable
    fun ItemInfo(left:String, right:String, highlight: Boolean =false){
        Column(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end=16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start)
        {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Text(left, color = colorResource(id = R.color.tv33), fontWeight = FontWeight.W600)
                // The weighted Spacer takes all the remaining width, which pushes the value text
                // to the row's right edge.
                Spacer(modifier = Modifier.weight(1f))
                Text(text = right, color = colorResource(id = if (highlight) R.color.tab else R.color.tv80))
            }
            // The visible line comes from the 0.5dp height and the border background colour.
            Divider(modifier = Modifier
                .padding(top = 8.dp)
                .height(0.5.dp)
                .fillMaxWidth()
                .background(colorResource(id = R.color.border)))
        }
    }

    @Composable
    fun EndHint(html:String){
        Column(verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Text(text = "发票须知", modifier = Modifier.padding(start = 16.dp), color = colorResource(id = R.color.tv33))
            // A classic TextView is used because its span-based text and LinkMovementMethod let
            // the HTML links be tapped.
            AndroidView(factory = { ctx ->
                TextView(ctx).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                    text=getClickableHtml(html)
                    // Without LinkMovementMethod, taps on the text would never reach the
                    // ClickableSpan's onClick.
                    movementMethod= LinkMovementMethod.getInstance()
                }
            }, modifier = Modifier.padding(16.dp))
        }
    }
    /**
     * Parses the HTML into styled text, copies it into a mutable builder, and swaps every URLSpan
     * for the in-app span. HTML with no links comes back with its styling and no click handling.
     */
    private fun getClickableHtml(html: String): CharSequence {
        val spannableHtml = Html.fromHtml(html)
        val clickableHtmlBuilder = SpannableStringBuilder(spannableHtml)
        // The spans are collected over the whole text before the loop, so removing and adding
        // spans inside the loop does not change the array being walked.
        val urls = clickableHtmlBuilder.getSpans(0, spannableHtml.length, URLSpan::class.java)
        for (span in urls) {
            setLinkClickable(clickableHtmlBuilder, span)
        }
        return clickableHtmlBuilder
    }

    // Replaces a URL span with one that opens the link in the in-app web page
    private fun setLinkClickable(
        clickableHtmlBuilder: SpannableStringBuilder, urlSpan: URLSpan,
    ) {
        // The range and flags are captured before removeSpan, because a span that has been removed
        // reports -1 for its start and end.
        val start = clickableHtmlBuilder.getSpanStart(urlSpan)
        val end = clickableHtmlBuilder.getSpanEnd(urlSpan)
        val flags = clickableHtmlBuilder.getSpanFlags(urlSpan)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // The URL is passed as "web_url" to the global action. A null URL makes the tap do
                // nothing.
                urlSpan.url?.let {
                    val bundle= Bundle().apply { putString("web_url",it) }
                    findNavController().navigate(R.id.action_global_to_myWeb,bundle)
                }
            }
            // Draws the link text in a fixed colour with no underline, replacing the default link
            // styling.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#40879B")
                ds.isUnderlineText = false
            }
        }
        // The original URLSpan is removed so its default handling, which opens the URL with an
        // external view intent, does not compete with the in-app click. The new span keeps the
        // same range and flags.
        clickableHtmlBuilder.removeSpan(urlSpan)
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags)
    }

}
