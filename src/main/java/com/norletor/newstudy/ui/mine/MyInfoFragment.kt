/*
 * Shows and edits the user profile held in the activity-scoped UserViewModel. Each userData
 * emission fills the avatar and text fields and caches the province, city and company ids and
 * names. Edit entries open an EditDialog and send only the changed keys, as a string map, to
 * modifyUserInfo. The company edit depends on the cached ids, falling back to the city picker when
 * they are unset. An avatar tap runs a media permission check, then a one-image picker with
 * compression, and the chosen file is uploaded through modifyUserAvatar; request code 901 links
 * the permission request to selPhoto.
 */
package com.norletor.newstudy.ui.mine

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import coil.load
import coil.transform.CircleCropTransformation
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.norletor.newstudy.R
import com.norletor.newstudy.databinding.FragMyInfoBinding
import com.norletor.newstudy.dialog.CityPickerDialog
import com.norletor.newstudy.dialog.EditDialog
import com.norletor.newstudy.tools.CoilEngine
import com.norletor.newstudy.tools.PictureTool
import com.norletor.newstudy.viewmodel.UserViewModel
import com.prirelin.base.viewBinding
import java.io.File
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class MyInfoFragment : Fragment(R.layout.frag_my_info), EasyPermissions.PermissionCallbacks {

    private val bind by viewBinding(FragMyInfoBinding::bind)

    /**
     * Scoped to the activity, so this fragment shares the same UserViewModel instance and its
     * userData with other fragments of that activity.
     */
    private val userVM by  activityViewModels<UserViewModel>()

    /**
     * Cached from the latest userData emission; a value of 0 for provinceId or cityId makes the
     * company entry open the city picker first.
     */
    private var provinceId = 0
    private var cityId = 0
    private var unitId = 0

    private var provinceName = ""
    private var cityName = ""

    private var unitName = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.back.setOnClickListener { findNavController().popBackStack() }

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed; every emission
        // overwrites the cached ids and names.
        userVM.userData.observe(viewLifecycleOwner){
            //头像
            if (!it.headImg.isNullOrBlank()){
                // Coil crops the image to a circle and shows ic_avatar if the load fails; a null
                // or blank headImg skips the network load entirely.
                bind.ivAvatar.load(it.headImg){transformations(CircleCropTransformation());error(R.drawable.ic_avatar)}
            }else{
                bind.ivAvatar.load(R.drawable.ic_avatar)
            }
            
            bind.etName.setText(it.name ?: "")
            
            bind.etNickName.setText(it.nickName ?: "")
            
            bind.etPhone.setText(it.telphone ?: "")
            
            bind.etEmail.setText(it.email ?: "")

            bind.etRole.setText(it.identityNames ?: "")

            bind.etUnit.setText(it.companyName)
            unitId = it.companyId
            unitName = it.companyName ?: ""

            cityId = it.cityId
            cityName = it.cityName ?: ""
            provinceId = it.provinceId
            provinceName = it.provinceName ?: ""

            // Joins the cached names with one space, e.g. "A" and "B" give "A B", and two empty
            // names give a single space.
            bind.tvCityContent.text = String.format("%s %s",provinceName,cityName)
        }

        bind.ivAvatar.setOnClickListener {
            // Named as a check, but it also opens the photo picker when the permission is already
            // held.
            hasStoragePermission()
        }

        bind.tvName.setOnClickListener{
            // The dialog starts with the current field text; blank input only closes it, so a
            // field can never be cleared to empty here.
            EditDialog(bind.etName.text.toString()){v, s ->
                if(s.isNotBlank()){
                    val map = hashMapOf<String, String>()
                    map["name"] = s
                    userVM.modifyUserInfo(map)
                }
                v.dismiss()
            }.show(childFragmentManager, "name")
        }
        bind.tvNickName.setOnClickListener{
            EditDialog(bind.etNickName.text.toString()){v, s ->
                if(s.isNotBlank()){
                    val map = hashMapOf<String, String>()
                    map["nickName"] = s
                    userVM.modifyUserInfo(map)
                }
                v.dismiss()
            }.show(childFragmentManager, "nickName")
        }
        bind.tvEmail.setOnClickListener{
            EditDialog(bind.etEmail.text.toString()){v, s ->
                if(s.isNotBlank()){
                    val map = hashMapOf<String, String>()
                    map["email"] = s
                    userVM.modifyUserInfo(map)
                }
                v.dismiss()
            }.show(childFragmentManager, "email")
        }
        bind.tvUnit.setOnClickListener{
            // The company is saved together with provinceId and cityId, so while either id is 0
            // the user has to pick a province and city first.
            if (cityId == 0 || provinceId == 0){
                showCityPicker()
            }else{
                EditDialog(bind.etUnit.text.toString()){v, s ->
                    if(s.isNotBlank()){
                        val map = hashMapOf<String, String>()
                        // Ids are sent as strings because the map is String to String.
                        map["provinceId"] = provinceId.toString()
                        map["cityId"] = cityId.toString()
                        map["companyName"] = s
                        userVM.modifyUserInfo(map)
                    }
                    v.dismiss()
                }.show(childFragmentManager, "companyName")
            }
        }
        bind.tvRole.setOnClickListener{
            // Passes re_set_role = true to the role selection destination.
            findNavController().navigate(R.id.action_to_roleSelection, Bundle().apply { putBoolean("re_set_role",true) })
        }

        bind.tvCity.setOnClickListener {
            showCityPicker()
        }
    }

    private fun showCityPicker(){
        // A null city list from getCityData shows no dialog at all.
        userVM.getCityData {
            if (it != null){
                //先选择省市
                CityPickerDialog(it) { p, c ->
                    bind.tvCityContent.text = String.format("%s %s",p.name,c.name)

                    EditDialog("","请填写单位"){dialog, s ->
                        if(s.isNotBlank()){
                            val map = hashMapOf<String, String>()
                            // Uses the codes chosen in the picker, not the cached provinceId and
                            // cityId.
                            map["provinceId"] = p.code
                            map["cityId"] = c.code
                            map["companyName"] = s
                            userVM.modifyUserInfo(map)
                        }
                        dialog.dismiss()
                    }.show(childFragmentManager,"companyName")
                }.show(childFragmentManager,"picker")
            }
        }
    }

    private fun hasStoragePermission() {
        // On API 33 and above, image access is checked with READ_MEDIA_IMAGES, and below that with
        // READ_EXTERNAL_STORAGE; only this permission is checked, while CAMERA is requested with
        // it.
        if (
            if (Build.VERSION.SDK_INT >= 33){
                !EasyPermissions.hasPermissions(requireContext(), Manifest.permission.READ_MEDIA_IMAGES)
            }else{
                !EasyPermissions.hasPermissions(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        ) {
            // The explanation dialog comes before the system prompt; the negative button closes it
            // without requesting anything.
            AlertDialog.Builder(requireActivity())
                .setMessage("为了提供更好的服务，我们需要访问您的相机和相册。\n\n用途说明：仅用于拍照或从相册选取照片，个性化您的头像。\n\n隐私保障：我们将采取严格措施，确保您的个人信息不会被泄露或滥用。")
                .setTitle("权限使用说明：")
                .setPositiveButton("确定") { dialog, _ ->
                    dialog.dismiss()

                    if (Build.VERSION.SDK_INT >= 33){
                        // Request code 901 matches @AfterPermissionGranted(901), so once every
                        // requested permission is granted EasyPermissions calls selPhoto.
                        EasyPermissions.requestPermissions(
                            this@MyInfoFragment,
                            getString(R.string.request_storage_permission),
                            901,
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.CAMERA
                        )
                    }else{
                        EasyPermissions.requestPermissions(
                            this@MyInfoFragment,
                            getString(R.string.request_storage_permission),
                            901,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        )
                    }
                }
                .setNegativeButton("拒绝", null)
                .create()
                .show()
        } else {
            selPhoto()
        }
    }

    /**
     * Reached either directly from hasStoragePermission or through EasyPermissions after the 901
     * request succeeds.
     */
    @AfterPermissionGranted(901)
    private fun selPhoto(){
        PictureSelector.create(this@MyInfoFragment)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(PictureTool.getPickerWxStyle(requireContext()))
            .setImageEngine(CoilEngine.getInstance())
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context).load(source).ignoreBy(200)
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {}
                        override fun onSuccess(source: String, compressFile: File) {
                            call.onCallback(source, compressFile.absolutePath)
                        }
                        override fun onError(source: String?, e: Throwable?) {
                            call.onCallback(source, null)
                        }
                    }).launch()
            })
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    val media = result.first()
                    // Uploads the compressed file when the picker marks the media as compressed,
                    // and otherwise uses the original realPath.
                    userVM.modifyUserAvatar(File(if (media.isCompressed) media.compressPath else media.realPath))
                }

                override fun onCancel() {}

            })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied and run
        // the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // A permanently denied permission cannot be requested again through the system prompt, so
        // the user is sent to the app settings screen instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {}
}
