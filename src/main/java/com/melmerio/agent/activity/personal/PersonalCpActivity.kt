/*
 * Shows the user's profile screen (avatar, name, phone, ID number and a password row) and lets the
 * user replace the avatar. A new avatar starts at the avatar row, which opens a bottom sheet. From
 * there it goes through the camera (after a runtime permission check) or the Photo Picker, then
 * into a square UCrop crop written to one fixed cache file, and then to an upload through
 * CommonRequest. After a successful upload the new avatar URL is written to preferences and the
 * profile is fetched again, so UserModel's LiveData redraws the Compose screen. The camera URI is
 * saved across activity recreation because the camera result carries only a success flag.
 */
package com.melmerio.agent.activity.personal

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import coil.compose.AsyncImage
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.ChangeAndResetPwdActivity
import com.melmerio.agent.activity.approval.model.UserModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.UploadImageResult
import com.melmerio.agent.entity.UserInfo
import com.melmerio.agent.http.CommonRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.PreferenceUtils
import com.melmerio.agent.utils.safe
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.launch
import okhttp3.Call
import java.io.File
import java.io.IOException
import java.io.Serializable

class PersonalCpActivity : BaseCpActivity() {


    /**
     * Created on first use. Its mUserDetail LiveData is what the screen observes, and uploadIcon
     * calls getUserDetail on it again after a successful upload.
     */
    private val userModel: UserModel by lazy { UserModel() }

    /**
     * Nullable until initData runs in onCreate. uploadIcon dereferences it with !!, and that is
     * reached only from a crop result, which comes after onCreate.
     */
    private var mCommonRequest: CommonRequest? = null
    /**
     * Request code passed to requestPermissions in showC. onRequestPermissionsResult matches on
     * this same value, so both places must use one constant.
     */
    private val BAIDU_READ_CAMERA = 101
    /**
     * Null until a crop succeeds. It then points at the fixed crop output file in cacheDir and is
     * the file that uploadIcon sends.
     */
    private var avatarFile: File? = null

    // 相机拍照的Uri
    private var cameraUri: Uri? = null

    /**
     * Registered as a property initializer, so registration happens before the activity is
     * started, as the Activity Result API requires. A null uri means the user left the picker
     * without choosing, and nothing follows.
     */
    private val pickImage = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null) startCrop(uri)
    }

    /**
     * The camera writes the photo into the URI passed to launch, and the callback only reports
     * success. So this relies on cameraUri still holding that URI, which is why it is saved in
     * onSaveInstanceState and restored in onCreate.
     */
    private val takePhoto = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        if (success && cameraUri != null) {
            // Crops the file the camera just wrote. When the user cancels, success is false and no
            // crop is started.
            startCrop(cameraUri!!)
        }
    }

    /**
     * Receives UCrop's result. On success the cropped image is already in the file that startCrop
     * chose as output. Any other result code, such as the user backing out, matches no branch and
     * is ignored.
     */
    private val cropLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            RESULT_OK -> {
                // The returned URI is only tested for presence. The upload uses a File rebuilt
                // from cacheDir and avatarFileName, which names the same file startCrop passed as
                // the output URI.
                val resultUri = result.data?.let { UCrop.getOutput(it) }
                resultUri?.let {
                    // 裁剪成功后处理图片
                    avatarFile = File(cacheDir, avatarFileName)
                    // Runs only after a crop has produced a file, so avatarFile is set when the
                    // upload reads it.
                    uploadIcon()

                } ?: run {
                    AlertToast("裁剪失败")
                }
            }

            // UCrop reports its own failures with this code and attaches the Throwable to the
            // result intent. The error is logged before the user sees the toast.
            UCrop.RESULT_ERROR -> {
                val cropError = result.data?.let { UCrop.getError(it) }
                LogUtil.i("wangbo", "ucrop error: $cropError")
                AlertToast("裁剪失败")
            }
        }
    }

    // 临时存储文件名
    private val avatarFileName = "avatar.png"

    /**
     * A camera launch can outlive this activity instance, so the pending photo URI is stored as a
     * string and rebuilt in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("camera_uri", cameraUri?.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before anything else so that a TakePicture result delivered to a recreated
        // activity still finds the URI. On a fresh start the bundle is null and cameraUri stays
        // null.
        cameraUri = savedInstanceState?.getString("camera_uri")?.let { Uri.parse(it) }
        initData()

        setContent {
            MyApplicationTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(R.color.white)
                ) {


                    // Runs again whenever this content recomposes, rebuilding mCommonRequest with
                    // a new CommonRequest. getPersonDetail then draws the whole screen, including
                    // the bottom sheet.
                    initData()
                    getPersonDetail()


                }
            }
        }
    }

    /**
     * Creates the request helper, bound to getMContext(), that uploadIcon relies on.
     */
    private fun initData() {

        mCommonRequest = CommonRequest(getMContext())

    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun getPersonDetail() {
        // Reading the LiveData as Compose state makes every later use of userDetail recompose when
        // UserModel posts a new detail, for example after an avatar upload. Before the first value
        // arrives it is null, and the rows fall back through the safe calls.
        val userDetail by userModel.mUserDetail.observeAsState()
        val bottomSheetScaffoldState = rememberBottomSheetScaffoldState()
        // 创建了一个协程作用域
        val scope = rememberCoroutineScope()
        val sheetState = bottomSheetScaffoldState.bottomSheetState
        // Chooses what the sheet shows. It starts as null, so the sheet is empty until the avatar
        // row sets TypeA.
        val currentDestination = remember { mutableStateOf<BottomSheetType?>(null) }
        // The activity itself, passed to the sheet handlers as current.
        val context = this


        // The Unit key runs this once each time the composable enters composition, not on every
        // recomposition. The request setup has to come before getUserDetail.
        LaunchedEffect(Unit) {
            userModel.initRequest(baseContext)

            userModel.getUserDetail()
        }

        // sheetPeekHeight of 0.dp keeps the sheet fully hidden until expand is called. The
        // transparent container lets the two rounded white blocks inside appear as separate cards.
        BottomSheetScaffold(
            sheetContent = {
                when (currentDestination.value) {
                    // Two stacked cards: the first holds the camera and gallery choices split by a
                    // 1dp divider, and the second, 10dp lower, holds cancel.
                    BottomSheetType.TypeA -> {
                        // BottomSheet内容
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Column(
                                modifier = Modifier
                                    .padding(start = 16.dp, end = 16.dp)
                                    .fillMaxWidth()

                                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                                    .background(colorResource(R.color.white))
                                    .wrapContentHeight(),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Text(
                                    modifier = Modifier
                                        .padding(top = 16.dp, bottom = 16.dp)
                                        .fillMaxWidth()
                                        .pointerInput(Unit) {

                                            detectTapGestures {

                                                // takePhotoHandler, albumHandler and cancelHandler
                                                // all receive the coroutine scope and the sheet
                                                // state, which the sheet needs to be collapsed from
                                                // a coroutine. The two choice handlers also receive
                                                // this activity.
                                                takePhotoHandler(
                                                    scope = scope,
                                                    sheetState = sheetState,
                                                    current = context
                                                )

                                            }
                                        }
                                    ,
                                    text = "拍照",
                                    color = colorResource(R.color.blackfont),
                                    fontSize = 20.sp,
                                    textAlign = TextAlign.Center
                                )
                                // 模拟分割线
                                Divider(
                                    color = colorResource(R.color.background),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(1.dp),
                                )

                                Text(
                                    modifier = Modifier
                                        .padding(top = 16.dp, bottom = 16.dp)
                                        .fillMaxWidth()
                                        .pointerInput(Unit) {

                                            detectTapGestures {


                                                albumHandler(
                                                    scope = scope,
                                                    sheetState = sheetState,
                                                    current = context
                                                )
                                            }
                                        },


                                    text = "从图库选取",
                                    color = colorResource(R.color.blackfont),
                                    fontSize = 20.sp,
                                    textAlign = TextAlign.Center
                                )
                            }


                            Column(
                                modifier = Modifier
                                    .padding(start = 16.dp, top = 10.dp, end = 16.dp)
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                                    .background(colorResource(R.color.white))
                                    .wrapContentHeight(),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Text(
                                    text = "取消",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .padding(top = 16.dp, bottom = 16.dp)
                                        .pointerInput(Unit) {

                                            detectTapGestures {

                                                cancelHandler(scope = scope, sheetState = sheetState)
                                            }
                                        }

                                    ,
                                    color = colorResource(R.color.dhzjcolor),
                                    fontSize = 20.sp,
                                    textAlign = TextAlign.Center,
                                )
                            }

                        }
                    }

                    // TypeB and TypeC, like the initial null, render an empty sheet.
                    BottomSheetType.TypeB -> {}
                    BottomSheetType.TypeC -> {}
                    else -> {}
                }

            },
            scaffoldState = bottomSheetScaffoldState,
            sheetPeekHeight = 0.dp,
            sheetContainerColor = colorResource(R.color.transparent)
        ) {


            Scaffold(topBar = {
                TopAppBar(title = {},
                    navigationIcon = {

                        Image(
                            painter = painterResource(id = R.mipmap.back2),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 8.dp)

                                .size(22.dp)
                                .pointerInput(Unit) {
                                    detectTapGestures {
                                        // The back icon just closes this activity.
                                        finish()
                                    }
                                },
                            contentScale = ContentScale.Fit
                        )

                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = colorResource(R.color.white)
                    )
                )
            }) { innerPadding ->


                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = innerPadding.calculateTopPadding())
                        .background(colorResource(R.color.white))
                ) {


                    // 模拟分割线
                    Divider(
                        color = colorResource(R.color.background),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(8.dp),
                    )

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(start = 15.dp, top = 5.dp, end = 15.dp, bottom = 5.dp)
                            .pointerInput(Unit) {

                                detectTapGestures {
                                    // The destination is set before expanding so that the sheet's
                                    // content is already TypeA when it slides up.
                                    currentDestination.value = BottomSheetType.TypeA
                                    // 展开底部弹窗
                                    scope.launch { sheetState.expand() }
                                }

                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            modifier = Modifier
                                .padding(0.dp)
                                .wrapContentWidth()
                                .wrapContentHeight()
                                .padding(0.dp),
                            text = "头像",
                            color = colorResource(R.color.blackfont),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center,

                            )


                        // weight(1f) takes the rest of the row width, and
                        // wrapContentWidth(Alignment.End) pushes the avatar and arrow to the right
                        // edge.
                        Row(
                            modifier = Modifier
                                .wrapContentHeight()
                                .weight(1f)
                                .padding(0.dp)
                                .wrapContentWidth(Alignment.End),
                            verticalAlignment = Alignment.CenterVertically,


                            ) {

                            //使用coil框架
                            AsyncImage(
                                model = userDetail?.data?.user_info?.avatar,
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(0.dp)
                                    .size(63.dp)
                                    .clip(RoundedCornerShape(63.dp)),
                                contentScale = ContentScale.Fit
                            )


                            Image(
                                painter = painterResource(id = R.mipmap.go6),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(
                                        width = 22.dp,
                                        height = 12.dp
                                    ) // 设置 Image 的宽度为 22dp 高度为 12dp
                                    .padding(start = 10.dp), // 设置左侧的间距
                                alignment = Alignment.Center
                            )




                        }
                    }



                    // 模拟分割线 第二根
                    Divider(
                        color = colorResource(R.color.background),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(8.dp),
                    )

                    // Each DetailRow puts its label on the left and its value right-aligned. While
                    // userDetail is null the values come from the null arguments passed to safe,
                    // setXingMobile and setXingtext.
                    DetailRow(title = "姓名", content = safe(userDetail?.data?.user_info?.getName(),""))
                    DetailRow(
                        title = "手机号", content = setXingMobile(
                            userDetail?.data?.user_info?.getMobile()
                        )
                    )
                    DetailRow(
                        title = "身份证号", content = setXingtext(
                            userDetail?.data?.user_info?.getIdCard()
                        )
                    )
                    createDivider(
                        colorResource(R.color.f10),
                        Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                    )
                    // The only tappable detail row. It opens the password screen.
                    DetailRow1(title = "修改密码")


                }
            }


        }
    }


    /**
     * LinearProgressIndicator takes progress from 0f to 1f. For example 0.25f fills a quarter of
     * the fixed 200dp width, so 50dp.
     */
    @Composable
    fun ProgressBar(progress: Float) {
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .width(200.dp)
                .height(20.dp),
            color = colorResource(R.color.dhzjcolor),
            trackColor = colorResource(R.color.background)
        )
    }


    /**
     * When the camera permission is missing, it requests it and shows an explanation window, then
     * returns without opening the camera. onRequestPermissionsResult later dismisses that window
     * and opens the camera only if the first result is granted.
     */
    fun showC() {//检测是否有使用摄像头的权限
        val hasCameraPermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
            //摄像头权限未授予，在此处动态申请授权
            ActivityCompat.requestPermissions(
                this,
                arrayOf<String?>(Manifest.permission.CAMERA),
                BAIDU_READ_CAMERA
            )
            TsOperate(
                getString(R.string.app_name) + "申请获取相机权限",
                "在下方弹窗中选择允许后，你可以通过访问摄像头进行拍摄照片，进行头像的设置"
            )
            return
        } else {
            //已经有摄像头使用权限，直接打开摄像头功能
            launchCamera()
        }
    }

    /**
     * Each shot gets a new cache file named from the current milliseconds. The FileProvider URI
     * gives the camera app write access. The authority must match the provider declared for this
     * package, otherwise getUriForFile throws and the catch below shows the toast.
     */
    private fun launchCamera() {
        try {
            // 使用应用缓存目录
            val cacheDir = cacheDir
            val photoFile = File(cacheDir, "camera_${System.currentTimeMillis()}.jpg")

            // 获取FileProvider URI
            cameraUri = FileProvider.getUriForFile(
                this,
                "$packageName.fileprovider",
                photoFile
            )

            // Any failure here, including no app able to take the picture, lands in the catch.
            takePhoto.launch(cameraUri!!)
        } catch (e: Exception) {
            AlertToast("无法启动相机")
        }
    }


    /**
     * The Photo Picker needs no storage permission. ImageOnly limits the choices to images, and
     * the chosen URI goes straight to startCrop through pickImage.
     */
    fun showP() {

        // 使用 Photo Picker 获取图片（无需存储权限）
        pickImage.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )


    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // A denial, or an empty result array (which happens when the request is interrupted),
            // only dismisses the explanation window. The user can tap again to retry.
            BAIDU_READ_CAMERA -> {
                dissmissTssWindow()
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 获得授权
                    launchCamera()
                }
                return
            }
        }
    }


    private fun uploadIcon() {
        LogUtil.i("wangbo", "av=$avatarFile")
        // A missing user id falls back to 0, so the request sends "0". For example, a stored 1234
        // becomes the string "1234".
        val userId = (PreferenceUtils.readIntConfig(
            "userid",
            getMContext(),
            0
        ))
            .toString() + ""

        mCommonRequest!!.uploadUserIcon(
            userId,
            avatarFile,
            UploadImageResult::class.java,
            object : OkHttpCallback<UploadImageResult?> {
                override fun onResponse(httpResponse: HttpResponse<UploadImageResult?>) {
                    // Only an HTTP 200 counts as success. Any other code is logged with its
                    // message and shows the generic network error.
                    if (httpResponse.response.code() == 200) {
                        AlertToast("上传头像成功")
                        // Sets result code 1 for whichever activity started this screen, before
                        // any image data is checked.
                        setResult(1)
                        if (httpResponse.result!!.images != null) {
                            // Only the first returned image is used. Its avatar URL goes into
                            // "user_icon" and, if a UserInfo is cached under "user_info", into
                            // that object, which is then written back.
                            if (httpResponse.result!!.images.size > 0) {
                                PreferenceUtils.writeStrConfig(
                                    "user_icon",
                                    httpResponse.result!!.images[0].avatar,
                                    getMContext()
                                )

                                val user: UserInfo? =
                                    PreferenceUtils.readObjectConfig<UserInfo>(
                                        "user_info",
                                        getMContext(),
                                        UserInfo::class.java
                                    )
                                if (user != null) {
                                    user.avatar = httpResponse.result!!.images[0].avatar
                                    PreferenceUtils.writeObjectConfig(
                                        "user_info",
                                        user as Serializable,
                                        getMContext()
                                    )
                                }

                                // Fetching the profile again updates mUserDetail, and the observed
                                // state then reloads the AsyncImage with the new avatar URL.
                                userModel.getUserDetail()

                            }
                        }
                    } else {
                        LogUtil.i(
                            "onResponse",
                            httpResponse.response.message() + "http code=" + httpResponse.response
                                .code()
                        )
                        AlertToast(getString(R.string.network_error))
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    LogUtil.i("onFailure", e.message)
                    // The exception message is shown as-is only when it equals that exact
                    // network-unavailable text. Every other I/O failure shows the generic
                    // network_error string.
                    AlertToast(
                        if ("网络不可用,请检查网络" == e.message) e.message else getString(
                            R.string.network_error
                        )
                    )
                }
            })
    }


    /**
     * Crops to a 1:1 square and caps the output at 300x300. For example, a 1200x900 photo is
     * cropped to a square and scaled down to 300x300 PNG in the fixed cache file. The file is
     * deleted first so that an earlier crop result under the same name is not left there.
     */
    private fun startCrop(sourceUri: Uri) {
        try {
            // 1. 创建临时文件
            val outputFile = File(cacheDir, avatarFileName)
            if (outputFile.exists()) {
                outputFile.delete() // 删除已有文件
            }

            // 2. 获取输出Uri（兼容Android 7.0+）
            val outputUri = FileProvider.getUriForFile(
                this,
                "${packageName}.fileprovider",
                outputFile
            )

            // 3. 配置裁剪选项
            val options = UCrop.Options().apply {
                // PNG matches the avatar.png file name. The circle overlay is only a visual guide:
                // the saved image stays square.
                setCompressionFormat(Bitmap.CompressFormat.PNG)
                setCircleDimmedLayer(true) // 圆形裁剪提示
                setHideBottomControls(true) // 隐藏底部控制按钮
                setFreeStyleCropEnabled(false) // 禁止自由拖动
            }

            // 4. 启动UCrop
            cropLauncher.launch(UCrop.of(sourceUri, outputUri)
                .withAspectRatio(1f, 1f) // 1:1比例
                .withMaxResultSize(300, 300) // 输出图片尺寸
                .withOptions(options)
                .getIntent(this))

        } catch (e: Exception) {
            // Covers a FileProvider path that is not configured as well as a failure to start
            // UCrop. Either way no upload happens.
            LogUtil.i("wangbo", "startCrop error: ${e.message}")
            AlertToast("无法打开裁剪")

        }
    }


    /**
     * weight(1f) on the value lets a long value wrap inside the remaining width while the label
     * keeps its own width. Top alignment keeps the label level with the first line of a wrapped
     * value.
     */
    @Composable
    fun DetailRow(title: String, content: String) {
        Row(
            modifier = Modifier
                .padding(start = 15.dp, top = 13.dp, end = 15.dp, bottom = 13.dp)
                .background(colorResource(R.color.white))
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(0.dp),
                color = colorResource(R.color.blackfont),
                fontSize = 16.sp,
            )

            Text(
                text = content,
                modifier = Modifier
                    .wrapContentHeight()
                    .weight(1f)
                    .padding(0.dp),
                color = colorResource(R.color.grayfont),
                fontSize = 16.sp,
                textAlign = TextAlign.Right
            )
        }
    }


    @Composable
    fun DetailRow1(title: String) {


        // The whole row is the tap target, not only the text or the arrow.
        Row(
            modifier = Modifier
                .padding(start = 15.dp, top = 13.dp, end = 15.dp, bottom = 13.dp)
                .background(colorResource(R.color.white))
                .fillMaxWidth()
                .wrapContentHeight()
                .pointerInput(Unit) {
                    detectTapGestures {

                        val intent = Intent(
                            getMContext(),
                            ChangeAndResetPwdActivity::class.java
                        )
                        // The password screen receives "from" set to "personal", and "sbm" set to
                        // whatever is stored under "app_local", which may be null if nothing is
                        // stored.
                        intent.putExtra("from", "personal")
                        intent.putExtra(
                            "sbm",
                            PreferenceUtils.readStrConfig("app_local", getMContext())
                        )
                        startActivity(intent)


                    }


                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight()
                    .padding(0.dp),
                color = colorResource(R.color.blackfont),
                fontSize = 16.sp,
            )
            createImageModifier(
                painterResource(id = R.mipmap.go6),

                Modifier
                    .size(
                        width = 22.dp,
                        height = 12.dp
                    ) // 设置 Image 的宽度为 22dp 高度为 12dp
                    .padding(start = 10.dp) // 设置距离 Text 组件左侧的间距

            )


        }


    }


    /**
     * Selects the bottom sheet's content. Only TypeA is set and drawn with content in this screen.
     */
    enum class BottomSheetType {
        TypeA, TypeB, TypeC
    }

}
