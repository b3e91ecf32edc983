/*
 * A role-selection screen that lets the user pick from a tree of identities up to three levels
 * deep, collect at most three chosen identities, and submit their codes. Each roleData emission
 * fills the first level. A choice at a level either adds that identity when it has no subIdentity
 * or opens the next level with its children. Every third-level choice is added directly.
 * Submitting sends the joined codes through the view model, then plays a two-second 0–100% loading
 * animation. The "re_set_role" argument decides whether the screen finishes by popping back or by
 * going home.
 */
package com.norletor.newstudy.ui.login

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.os.Bundle
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.norletor.newstudy.R
import com.norletor.newstudy.adapter.RoleAdapter
import com.norletor.newstudy.adapter.RoleType1Adapter
import com.norletor.newstudy.adapter.RoleType2Adapter
import com.norletor.newstudy.databinding.FragmentRoleSelectionBinding
import com.norletor.newstudy.tools.FlowLayoutManager
import com.norletor.newstudy.viewmodel.UserViewModel
import com.norletor.newstudy.vo.Identity
import com.norletor.newstudy.vo.RoleType
import com.prirelin.base.FragmentViewBindingProperty
import com.prirelin.common.addSpaceDivider
import com.prirelin.common.dip

class RoleSelectionFragment : Fragment(R.layout.fragment_role_selection) {
    /**
     * The binding is built from requireView, so it can only be read while the fragment's view
     * exists.
     */
    private val bind: FragmentRoleSelectionBinding by FragmentViewBindingProperty { fragment: Fragment ->
        FragmentRoleSelectionBinding.bind(fragment.requireView())
    }
    private val userVM: UserViewModel by activityViewModels()
    
    private val roleAdapter = RoleAdapter()
    private val type1Adapter = RoleType1Adapter()
    private val type2Adapter = RoleType2Adapter()
    /**
     * The third level reuses the first level's adapter class but is its own instance, so its
     * selection is separate.
     */
    private val type3Adapter = RoleType1Adapter()
    /**
     * One animator serves the whole fragment; listeners added in startAnimator stay attached until
     * onDestroyView clears them.
     */
    private val animator: ValueAnimator = ValueAnimator.ofInt(0, 100)
    /**
     * Defaults to false when the key is missing; requireArguments throws if the fragment has no
     * arguments bundle at all.
     */
    private val reSet: Boolean by lazy { requireArguments().getBoolean("re_set_role", false) }
    /**
     * Set only by the roleData observer, and initUI reads it, so initUI must run after that
     * assignment.
     */
    private lateinit var role: RoleType
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (reSet) {
            bind.btnJump.isGone = true
            bind.back.isVisible = true
        }
        
        // 返回按钮点击事件
        bind.back.setOnClickListener {
            findNavController().popBackStack()
        }
        
        bind.roleSelRv.layoutManager = FlowLayoutManager()
        bind.roleRv1.layoutManager = FlowLayoutManager()
        bind.roleRv2.layoutManager = FlowLayoutManager()
        bind.roleRv3.layoutManager = FlowLayoutManager()
        bind.roleRv1.addSpaceDivider(4, 4, 4, 4)
        bind.roleRv3.addSpaceDivider(4, 4, 4, 4)
        
        bind.roleSelRv.itemAnimator = null
        bind.roleRv1.itemAnimator = null
        bind.roleRv2.itemAnimator = null
        bind.roleRv3.itemAnimator = null
        
        bind.roleSelRv.adapter = roleAdapter
        bind.roleRv1.adapter = type1Adapter
        bind.roleRv2.adapter = type2Adapter
        bind.roleRv3.adapter = type3Adapter
        
        // Each emission resets level one and hides levels two and three, but keeps the identities
        // already chosen in roleAdapter.
        userVM.roleData.observe(viewLifecycleOwner) { role ->
            this.role = role
            initUI()
        }
        
        with(roleAdapter) {
            // A click on a chosen identity removes it, and the empty-state view is refreshed so
            // the hint returns after the last removal.
            setOnItemClickListener { _, _, pos ->
                removeAt(pos)
                updateSelectionView()
            }
        }
        with(type1Adapter) {
            // A click only records selectionPos; the next step runs from onItemChange, which hands
            // back a position into items.
            setOnItemClickListener { _, _, pos -> selectionPos = pos }
            onItemChange { updateUI2(items[it]) }
        }
        with(type2Adapter) {
            setOnItemClickListener { _, _, pos -> selectionPos = pos }
            onItemChange { updateUI3(items[it]) }
        }
        with(type3Adapter) {
            setOnItemClickListener { _, _, pos -> selectionPos = pos }
            // The third level is the deepest, so any chosen item is added as a role.
            onItemChange { addRole(items[it]) }
        }
        
        bind.btnCommit.setOnClickListener { commitRole() }
        bind.btnJump.setOnClickListener {
            // Skipping calls commitRole with no arguments and goes home whatever value is emitted.
            userVM.commitRole().observe(viewLifecycleOwner) {
                userVM.toHome()
            }
        }
    }
    
    override fun onDestroyView() {
        // Listeners are removed before cancel because cancelling an Animator also calls
        // onAnimationEnd, which would otherwise navigate after the view is gone.
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
        animator.cancel()
        super.onDestroyView()
    }
    
    private fun initUI() {
        bind.roleType1.text = role.levelNamesMap.`0`
        bind.roleType2.text = role.levelNamesMap.`1`
        bind.roleType3.text = role.levelNamesMap.`2`
        bind.roleType2.isGone = true
        bind.roleType3.isGone = true
        
        type1Adapter.submitList(role.identities)
    }
    
    private fun updateUI2(item: Identity) {
        // A leaf at level one clears both deeper levels and is added at once; a parent opens level
        // two and clears the now-stale level three.
        if (item.subIdentity == null) {
            bind.roleType2.isGone = true
            bind.roleType3.isGone = true
            type2Adapter.submitList(null)
            type3Adapter.submitList(null)
            addRole(item)
        } else {
            bind.roleType2.isVisible = true
            bind.roleType3.isGone = true
            type3Adapter.submitList(null)
            // Resetting to -1 means no item in the new child list starts out selected.
            type2Adapter.selectionPos = -1
            type2Adapter.submitList(item.subIdentity)
        }
    }
    
    private fun updateUI3(item: Identity) {
        if (item.subIdentity == null) {
            bind.roleType3.isGone = true
            type3Adapter.submitList(null)
            addRole(item)
        } else {
            bind.roleType3.isVisible = true
            type3Adapter.selectionPos = -1
            type3Adapter.submitList(item.subIdentity)
        }
    }
    
    private fun addRole(item: Identity) {
        // At exactly three chosen identities the toast is shown and nothing is added, even when
        // the item is already in the list.
        if (roleAdapter.items.size == 3) {
            context?.let {
                Toast.makeText(it, "您最多可选择3种身份", Toast.LENGTH_SHORT).apply {
                    setGravity(Gravity.CENTER, 0, it.dip(128))
                    show()
                }
            }
            return
        }
        // Duplicates are ignored by equality on Identity, so choosing the same leaf twice adds it
        // once.
        if (item !in roleAdapter.items) {
            roleAdapter.add(item)
            updateSelectionView()
        }
    }
    
    private fun updateSelectionView() {
        // The hint becomes invisible but keeps its space, while the chosen-identity list is
        // removed from layout when it is empty.
        bind.tvRole.isInvisible = roleAdapter.items.isNotEmpty()
        bind.roleSelRv.isGone = roleAdapter.items.isEmpty()
    }
    
    private fun commitRole() {
        if (roleAdapter.items.isEmpty()) {
            context?.let {
                Toast.makeText(it, "请至少选一个身份", Toast.LENGTH_SHORT).apply {
                    setGravity(Gravity.CENTER, 0, it.dip(128))
                    show()
                }
            }
            return
        }
        // For chosen identities with codes 3 and 7, this gives "3,7".
        val param = roleAdapter.items.joinToString(",") { it.code.toString() }
        userVM.modifyUserInfo(HashMap<String, String>().apply {
            put("identityCodes", param)
        }) {
            // The animation starts from the lambda passed to modifyUserInfo, not immediately on
            // click.
            startAnimator()
        }
    }
    
    private fun startAnimator() {
        // 显示加载界面
        bind.tvUserRole.text = roleAdapter.items.joinToString("、") { it.selectName }
        bind.optionsGroup.isGone = true
        bind.hintGroup.isVisible = true
        
        // 配置并启动动画
        animator.apply {
            // The animated value moves from 0 to 100 over 2000 ms, so the label runs from "0%" to
            // "100%".
            duration = 2000L
            interpolator = AccelerateDecelerateInterpolator()
            
            addUpdateListener { valueAnimator ->
                bind.tvLoading.text = "${valueAnimator.animatedValue}%"
            }
            
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
                
                override fun onAnimationEnd(animation: Animator) {
                    // 动画结束后返回上一页或跳转到主页
                    if (reSet) {
                        findNavController().popBackStack()
                    } else {
                        userVM.toHome()
                    }
                }
            })
            
            // 启动动画
            start()
        }
    }
}
