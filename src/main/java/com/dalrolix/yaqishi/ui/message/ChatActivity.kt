/*
 * Runs a one-to-one chat screen between the signed-in user and the peer in targetId. It loads
 * history page by page from an HTTP endpoint, and it merges live messages pushed through the
 * socket service's MessageListener callbacks into a reverse-ordered RecyclerView, with position 0
 * as the newest message at the bottom. Text, emoji and image sends all go out through
 * SocketMessageService, and images are first turned into PNG, base64-encoded and uploaded so that
 * their returned URL can be sent. A PanelSwitchHelper, built in onStart, moves between the
 * keyboard, the emoji panel and the function panel. It uses unfilledHeight, which the list's
 * scroll listener keeps current, so that short conversations are not pushed off screen.
 */
package com.dalrolix.yaqishi.ui.message

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.effective.android.panel.PanelSwitchHelper
import com.hjq.bar.TitleBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.luck.lib.camerax.SimpleCameraX
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnCameraInterceptListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.app.UserManager
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.base.GlideEngine
import com.dalrolix.yaqishi.databinding.ActivityChatBinding
import com.dalrolix.yaqishi.databinding.ItemChatEmojisBinding
import com.dalrolix.yaqishi.databinding.ItemChatEmojisIndicatorBinding
import com.dalrolix.yaqishi.databinding.ItemChatMsgImageBinding
import com.dalrolix.yaqishi.databinding.ItemChatMsgProductBinding
import com.dalrolix.yaqishi.databinding.ItemChatMsgTextBinding
import com.dalrolix.yaqishi.databinding.ItemChatMsgUnknownBinding
import com.dalrolix.yaqishi.databinding.ItemChatPanelFunctionCellBinding
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.res.ChatMessageHistory
import com.dalrolix.yaqishi.http.res.Emojis
import com.dalrolix.yaqishi.http.res.EmojisPackage
import com.dalrolix.yaqishi.http.res.PageResult
import com.dalrolix.yaqishi.http.res.UploadFileAttr
import com.dalrolix.yaqishi.model.ChatFunctionBoardCell
import com.dalrolix.yaqishi.model.ChatMessage
import com.dalrolix.yaqishi.model.ImageMessage
import com.dalrolix.yaqishi.model.ProductMessage
import com.dalrolix.yaqishi.model.SocketReceiveMessage
import com.dalrolix.yaqishi.service.MessageListener
import com.dalrolix.yaqishi.service.SocketMessageService
import com.dalrolix.yaqishi.ui.common.CommonConfirmCallback
import com.dalrolix.yaqishi.ui.common.CommonConfirmPopup
import com.dalrolix.yaqishi.utils.CommonUtils
import java.io.File
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservable
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class ChatActivity : BaseActivity<ActivityChatBinding>(), MessageListener {

    /**
     * Set directly on the instance rather than through a getter; initView reads it once to fill
     * the title bar.
     */
    @JvmField
    var title: String? = null
    /**
     * Id of the chat peer. It filters incoming socket events, it is a history query parameter, and
     * every send path unwraps it with !!, so it must be non-null before any message is sent or
     * marked read.
     */
    @JvmField
    var targetId: String? = null
    /**
     * Avatar URL given to history messages sent by the peer; own messages use the signed-in user's
     * icon instead (see convertHistory).
     */
    @JvmField
    var headImage: String? = null
    /**
     * Looked up lazily through TheRouter. Every use goes through ?., so while it is null, sends,
     * read reports and listener registration do nothing.
     */
    private val messageService: SocketMessageService? by lazy {
        TheRouter.get(SocketMessageService::class.java)
    }
    /**
     * History page to request. It starts at 1, pull-to-refresh increments it to load older
     * messages, and a failed load rolls it back.
     */
    private var page: Int = 1
    /**
     * Created once in onStart and used by the back-press callback; it stays null until the first
     * onStart.
     */
    private var panelSwitchHelper: PanelSwitchHelper? = null
    /**
     * Empty space in pixels between the newest message and the bottom edge of the list, kept
     * current by the scroll listener and subtracted from the panel scroll distance.
     */
    private var unfilledHeight: Int = 0

    override fun getViewBinding(): ActivityChatBinding {
        return ActivityChatBinding.inflate(layoutInflater)
    }

    /**
     * The order matters: the message list and both panel boards must exist before the socket
     * listener is registered, because listener callbacks write into rvMsg.
     */
    override fun initView() {
        binding.titleBar.setTitle(title)
        // Debouncing drops rapid repeat taps, so one burst of clicks sends the text only once.
        ClickUtils.applySingleDebouncing(binding.tvSend) {
            sendTextMessage()
        }
        registerBackPressedCallback()
        initMessageList()
        initEmojisBoard()
        initFunctionBoard()
        // Paired with the unregister in onDestroy so that the service stops calling into a
        // destroyed activity.
        messageService?.registerMessageListener(this)
    }

    override fun onDestroy() {
        messageService?.unregisterMessageListener(this)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times per activity; the null check inside initSoftPanel keeps the
        // helper to a single instance.
        initSoftPanel()
    }

    override fun onRightClick(titleBar: TitleBar) {
        confirmReportChat()
    }

    /**
     * 初始化底部面板
     */
    private fun initSoftPanel() {
        // Guard that makes repeated onStart calls reuse the first helper.
        if (panelSwitchHelper == null) {
            panelSwitchHelper = PanelSwitchHelper.Builder(this)
                .addEditTextFocusChangeListener {
                    onFocusChange { _, hasFocus ->
                        if (hasFocus) {
                            scrollToBottom()
                        }
                    }
                }
                .addPanelChangeListener {
                    onPanel {
                        binding.etContent.clearFocus()
                    }
                }
                .addViewClickListener {
                    onClickBefore {
                        scrollToBottom()
                    }
                }
                .addContentScrollMeasurer {
                    // Scrolls the content by the panel height minus the blank space below the
                    // newest message. For example, with a 600px panel and 200px of empty space the
                    // content moves 400px, so a short conversation is not shoved off the top.
                    getScrollDistance {
                        it - unfilledHeight
                    }
                    getScrollViewId {
                        R.id.refresh_layout
                    }
                }
                .build()
        }
    }

    /**
     * 注册返回键事件回调
     */
    private fun registerBackPressedCallback() {
        // Lets the panel helper handle back first (closing an open panel or keyboard); the
        // activity finishes only when the helper reports it did nothing. Before the helper exists
        // the callback consumes back without finishing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                panelSwitchHelper?.let {
                    if (!it.hookSystemBackByPanelSwitcher()) {
                        finish()
                    }
                }
            }
        })
    }

    /**
     * 滑动到最底部
     */
    private fun scrollToBottom() {
        // Because the list is laid out reversed, position 0 is the newest message at the bottom,
        // so scrolling to 0 shows the latest message.
        binding.rvMsg.scrollToPosition(0)
    }

    /**
     * 绑定[R.layout.item_chat_msg_unknown]
     */
    private fun bindUnknownMessage(binding: ItemChatMsgUnknownBinding, message: ChatMessage) {
        // A message counts as "own" when from_id equals the signed-in user id; own messages show
        // the right-hand avatar and bubble and hide the left ones, and others do the opposite.
        // Each branch sets both sides explicitly because recycled views keep their previous
        // visibility.
        binding.tvMessageTime.text = TimeUtils.millis2String(message.msg_ctime)
        if (message.from_id == UserManager.instance.userId) {
            binding.ivHeadLeft.isGone = true
            binding.clContentLeft.isGone = true
            binding.ivHeadRight.isVisible = true
            binding.clContentRight.isVisible = true
            // 自己
            binding.ivHeadRight.setImageURI(message.avatar)
        } else {
            // 别人
            binding.ivHeadLeft.isVisible = true
            binding.clContentLeft.isVisible = true
            binding.ivHeadRight.isGone = true
            binding.clContentRight.isGone = true
            binding.ivHeadLeft.setImageURI(message.avatar)
        }
    }

    /**
     * 绑定[R.layout.item_chat_msg_text]
     */
    private fun bindTextMessage(binding: ItemChatMsgTextBinding, message: ChatMessage) {
        binding.tvMessageTime.text = TimeUtils.millis2String(message.msg_ctime)
        if (message.from_id == UserManager.instance.userId) {
            binding.ivHeadLeft.isGone = true
            binding.tvContentLeft.isGone = true
            binding.ivHeadRight.isVisible = true
            binding.tvContentRight.isVisible = true
            binding.tvReadStatus.isVisible = true
            // 自己
            binding.ivHeadRight.setImageURI(message.avatar)
            binding.tvContentRight.text = message.msg_text
            // unread == 1 shows the read label in the first colour, and any other value shows the
            // unread label in the second. onReceiveCommand sets 1 when the peer reports it has
            // read the messages.
            binding.tvReadStatus.text = if (message.unread == 1) "已读" else "未读"
            binding.tvReadStatus.setTextColor(
                if (message.unread == 1) ColorUtils.getColor(R.color.cbfc3cf) else ColorUtils.getColor(
                    R.color.cfa7e7e
                )
            )
        } else {
            // 别人
            binding.ivHeadLeft.isVisible = true
            binding.tvContentLeft.isVisible = true
            binding.ivHeadRight.isGone = true
            binding.tvContentRight.isGone = true
            binding.tvReadStatus.isGone = true
            binding.ivHeadLeft.setImageURI(message.avatar)
            binding.tvContentLeft.text = message.msg_text
        }
    }

    /**
     * 绑定[R.layout.item_chat_msg_image]
     */
    private fun bindImageMessage(binding: ItemChatMsgImageBinding, message: ChatMessage) {
        // The payload in msg_text is JSON; if parsing yields null, the image views get a null URI.
        val imageMessage = GsonUtils.fromJson(message.msg_text, ImageMessage::class.java)
        binding.tvMessageTime.text = TimeUtils.millis2String(message.msg_ctime)
        if (message.from_id == UserManager.instance.userId) {
            binding.ivHeadLeft.isGone = true
            binding.ivImageLeft.isGone = true
            binding.ivHeadRight.isVisible = true
            binding.ivImageRight.isVisible = true
            binding.tvReadStatus.isVisible = true
            // 自己
            binding.ivHeadRight.setImageURI(message.avatar)
            binding.tvReadStatus.text = if (message.unread == 1) "已读" else "未读"
            binding.tvReadStatus.setTextColor(
                if (message.unread == 1) ColorUtils.getColor(R.color.cbfc3cf) else ColorUtils.getColor(
                    R.color.cfa7e7e
                )
            )
            binding.ivImageRight.setImageURI(imageMessage?.pic_url)
        } else {
            // 别人
            binding.ivHeadLeft.isVisible = true
            binding.ivImageLeft.isVisible = true
            binding.ivHeadRight.isGone = true
            binding.ivImageRight.isGone = true
            binding.tvReadStatus.isGone = true
            binding.ivHeadLeft.setImageURI(message.avatar)
            binding.ivImageLeft.setImageURI(imageMessage?.pic_url)
        }
    }

    /**
     * 绑定[R.layout.item_chat_msg_product]
     */
    private fun bindProductMessage(
        activity: ChatActivity,
        binding: ItemChatMsgProductBinding,
        message: ChatMessage
    ) {
        val productMessage = GsonUtils.fromJson(message.msg_text, ProductMessage::class.java)
        binding.tvMessageTime.text = TimeUtils.millis2String(message.msg_ctime)
        if (message.from_id == UserManager.instance.userId) {
            binding.ivHeadLeft.isGone = true
            binding.clContentLeft.isGone = true
            binding.ivHeadRight.isVisible = true
            binding.clContentRight.isVisible = true
            // 自己
            binding.ivHeadRight.setImageURI(message.avatar)
            if (productMessage != null) {
                binding.ivProductCoverRight.setImageURI(productMessage.product_pic)
                binding.tvProductNameRight.text = productMessage.product_name
            }
            // Stores a popup builder anchored to the right bubble in the view's tag; nothing in
            // this class reads that tag.
            binding.clContentRight.tag = XPopup.Builder(activity)
                .atView(binding.clContentRight)
        } else {
            // 别人
            binding.ivHeadLeft.isVisible = true
            binding.clContentLeft.isVisible = true
            binding.ivHeadRight.isGone = true
            binding.ivHeadLeft.setImageURI(message.avatar)
            binding.clContentRight.isGone = true
            if (productMessage != null) {
                binding.ivProductCoverLeft.setImageURI(productMessage.product_pic)
                binding.tvProductNameLeft.text = productMessage.product_name
            }
        }
    }

    /**
     * 初始化消息列表
     */
    private fun initMessageList() {
        // 消息列表底部空余的高度
        binding.rvMsg.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    // With reverseLayout the first visible adapter position is the bottom-most,
                    // newest message on screen, which is the one whose bottom edge is measured.
                    val lastVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    if (lastVisibleItemPosition > -1) {
                        val lastView = layoutManager.findViewByPosition(lastVisibleItemPosition)
                        if (lastView != null) {
                            // 最后一个消息的底部
                            val lastMsgBottom = lastView.bottom
                            // 最后一个消息的margin
                            val lastMsgMarginBottom =
                                (lastView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                                    ?: 0
                            // Example: a 1000px list whose newest message ends at 700px with a
                            // 20px bottom margin gives unfilledHeight = 280. When the list is full
                            // or scrolled, this can be zero or negative.
                            unfilledHeight =
                                binding.rvMsg.height - lastMsgBottom - lastMsgMarginBottom
                        }
                    }
                }
            }
        })
        // reverseLayout puts position 0 at the bottom, and stackFromEnd then fills from the top
        // edge, so a short conversation sits at the top and leaves blank space below it.
        binding.rvMsg.linear(
            reverseLayout = true,
            stackFromEnd = true
        )
            .setup {
                // 根据消息类型选择布局
                addType<ChatMessage> {
                    // The layout is chosen from the server's msg_type string: "text" and "mapTxt"
                    // share the text layout, and any type not listed falls back to the unknown
                    // layout, which shows only the time and avatar.
                    when (msg_type) {
                        "text" -> R.layout.item_chat_msg_text
                        "mapTxt" -> R.layout.item_chat_msg_text
                        "image" -> R.layout.item_chat_msg_image
                        "prodUrl" -> R.layout.item_chat_msg_product
                        else -> R.layout.item_chat_msg_unknown
                    }
                }
                // 监听消息图片点击
                onClick(R.id.iv_image_left, R.id.iv_image_right) {
                    // The image JSON is parsed again here rather than cached from binding; the
                    // sender check picks which side's ImageView is passed to viewImage.
                    val model = getModel<ChatMessage>()
                    val imageMessage = GsonUtils.fromJson(model.msg_text, ImageMessage::class.java)
                    val itemBinding = getBinding<ItemChatMsgImageBinding>()
                    if (model.from_id == UserManager.instance.userId) {
                        // 自己
                        viewImage(itemBinding.ivImageRight, imageMessage!!.pic_url)
                    } else {
                        // 别人
                        viewImage(itemBinding.ivImageLeft, imageMessage!!.pic_url)
                    }
                }
                // 消息点击
                onClick(R.id.cl_content_left, R.id.cl_content_right) {
                    // Both bubble ids also exist in the unknown layout, so only product rows react
                    // to taps.
                    if (itemViewType == R.layout.item_chat_msg_product) {
                        // 商品链接消息
                        val productMessage =
                            GsonUtils.fromJson(getModel<ChatMessage>().msg_text, ProductMessage::class.java)
                        // Builds an ACTION_VIEW deep link that carries the parsed sale_id. If no
                        // installed activity can handle it, a failure toast is shown instead of
                        // starting it.
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data =
                            "exampleapp://app.example/product/product_detail?saleId=${productMessage?.sale_id}".toUri()
                        if (IntentUtils.isIntentAvailable(intent)) {
                            startActivity(intent)
                        } else {
                            showMessage("跳转至示例商城失败")
                        }
                    }
                }
                // Sends each row to the bind method for its layout. Because the product binder
                // needs the activity for the popup builder, this@ChatActivity is passed in
                // explicitly.
                onBind {
                    when (itemViewType) {
                        R.layout.item_chat_msg_unknown -> {
                            bindUnknownMessage(
                                getBinding<ItemChatMsgUnknownBinding>(),
                                getModel<ChatMessage>()
                            )
                        }

                        R.layout.item_chat_msg_text -> {
                            bindTextMessage(getBinding<ItemChatMsgTextBinding>(), getModel<ChatMessage>())
                        }

                        R.layout.item_chat_msg_image -> {
                            bindImageMessage(
                                getBinding<ItemChatMsgImageBinding>(),
                                getModel<ChatMessage>()
                            )
                        }

                        R.layout.item_chat_msg_product -> {
                            bindProductMessage(
                                this@ChatActivity,
                                getBinding<ItemChatMsgProductBinding>(),
                                getModel<ChatMessage>()
                            )
                        }
                    }
                }
            }
        // Pulling down loads the next, older page. Older rows are appended at the end of the model
        // list, which the reversed layout draws above the existing ones.
        binding.refreshLayout.setOnRefreshListener {
            page++
            getMessageHistory()
        }
        // First load with page = 1, which replaces the whole list.
        getMessageHistory()
    }

    override fun onReceiveMessage(chatMessage: ChatMessage) {
        // Accepts only messages sent by the current peer to the signed-in user, so traffic from
        // other conversations is ignored.
        if (chatMessage.from_id == targetId && chatMessage.target_id == UserManager.instance.userId) {
            // 返回当前消息的消息【根据targetId判断】
            binding.rvMsg.post {
                // Inserting at index 0 puts the new message at the bottom of the reversed list;
                // post runs the change on the main thread.
                binding.rvMsg.addModels(listOf(chatMessage), true, 0)
                scrollToBottom()
                // 将消息全部标记为已读
                readAllMessage()
            }
        }
    }

    override fun onMessageCallback(chatMessage: ChatMessage) {
        // Echo of a message the signed-in user sent to this peer; it is inserted the same way as
        // an incoming message but does not trigger a read report.
        if (chatMessage.from_id == UserManager.instance.userId && chatMessage.target_id == targetId) {
            // 自己发送的消息的反馈【根据targetId判断】
            binding.rvMsg.post {
                binding.rvMsg.addModels(listOf(chatMessage), true, 0)
                scrollToBottom()
            }
        }
    }

    override fun onReceiveCommand(message: SocketReceiveMessage) {
        // A "readed" command from the peer means the peer has read this user's messages.
        if (message.target_id == UserManager.instance.userId && message.from_id == targetId && message.message == "readed") {
            // Flags are changed on the models in place; only messages sent by the signed-in user
            // are marked read.
            binding.rvMsg.models?.forEach {
                if (it is ChatMessage) {
                    if (it.from_id == UserManager.instance.userId) {
                        it.unread = 1
                    }
                }
            }
            // A full rebind is posted to the main thread so that every visible read label shows
            // the new flags.
            binding.rvMsg.post {
                binding.rvMsg.bindingAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 初始化表情板块
     */
    private fun initEmojisBoard() {
        val rvIndicator: RecyclerView =
            binding.panelEmojis.findViewById<View?>(R.id.rv_indicator) as RecyclerView
        val rvEmojis: RecyclerView =
            binding.panelEmojis.findViewById<View?>(R.id.rv_emojis) as RecyclerView
        rvIndicator
            .linear(RecyclerView.HORIZONTAL)
            .setup {
                addType<EmojisPackage>(R.layout.item_chat_emojis_indicator)
                // Selection is single-choice: every package is cleared, the tapped one is set, and
                // the indicator row is rebound.
                onClick(R.id.tv_indicator) {
                    // 将所有表情包设置为不选中
                    models?.forEach {
                        if (it is EmojisPackage) {
                            it.isSelect = false
                        }
                    }
                    // 将当前表情包设置为选中
                    val model = getModel<EmojisPackage>()
                    model.isSelect = true
                    notifyDataSetChanged()
                    // 刷新表情列表
                    rvEmojis.models = model.emoInfoList
                }
                onBind {
                    val model = getModel<EmojisPackage>()
                    val itemBinding = getBinding<ItemChatEmojisIndicatorBinding>()
                    itemBinding.root.text = model.theme_name
                    itemBinding.root.isSelected = model.isSelect
                    // Style 1 is bold and 0 is normal, so the selected package name is drawn in
                    // bold.
                    itemBinding.root.typeface =
                        Typeface.create(Typeface.DEFAULT, if (model.isSelect) 1 else 0)
                }
            }
        // Eight emoji columns per row. Tapping an emoji sends its image URL as an image message,
        // with no upload step.
        rvEmojis
            .grid(8)
            .setup {
                addType<Emojis>(R.layout.item_chat_emojis)
                onClick(R.id.ll_emojis) {
                    // 发送表情
                    sendEmojisMessage(getModel<Emojis>())
                }
                onBind {
                    val model = getModel<Emojis>()
                    val itemBinding = getBinding<ItemChatEmojisBinding>()
                    itemBinding.ivEmojis.setImageURI(model.imgUrl)
                    itemBinding.tvEmojisName.text = model.mean
                }
            }
        // The boards start empty; getEmojis fills both lists when the request succeeds.
        getEmojis()
    }

    /**
     * 初始化功能面板
     */
    private fun initFunctionBoard() {
        // Cells are told apart by their icon resource in the click handler, not by their display
        // names.
        val takePhoto = ChatFunctionBoardCell("拍摄", R.drawable.icon_chat_board_photo)
        val takeAlbum = ChatFunctionBoardCell("相册", R.drawable.icon_chat_board_album)
        val rvFunction = binding.panelFunctionBoard.findViewById<View>(R.id.rv_function) as RecyclerView
        rvFunction.grid(4)
            .setup {
                addType<ChatFunctionBoardCell>(R.layout.item_chat_panel_function_cell)
                onClick(R.id.fl_function) {
                    // Each cell first asks for its permission; the camera or the gallery opens
                    // only from the granted callback.
                    when (getModel<ChatFunctionBoardCell>().iconRes) {
                        R.drawable.icon_chat_board_photo -> {
                            requestTakePicturePermission()
                        }

                        R.drawable.icon_chat_board_album -> {
                            requestAlbumPermission()
                        }
                    }
                }
                onBind {
                    val itemBinding = getBinding<ItemChatPanelFunctionCellBinding>()
                    val model = getModel<ChatFunctionBoardCell>()
                    itemBinding.ivFunctionIcon.setImageResource(model.iconRes)
                    itemBinding.tvFunctionName.text = model.displayName
                }
            }
        rvFunction.models = listOf(takePhoto, takeAlbum)
    }

    /**
     * 申请拍摄照片所需的权限
     */
    private fun requestTakePicturePermission() {
        // The rationale string is shown with the request and reused when the permission is
        // permanently denied.
        requestPermission(
            arrayOf(Permission.CAMERA),
            "示例应用将使用您设备的相机权限以便拍摄照片发送",
            object : OnPermissionCallback {
                // Acts only when all requested permissions are granted; a partial grant does
                // nothing.
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // 权限授予
                    if (all) {
                        takePicture()
                    }
                }

                // Only a "never ask again" denial reaches permissionDenied; an ordinary denial
                // ends silently.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // 权限未授予，并且选择以后不在询问
                    if (never) {
                        permissionDenied("示例应用将使用您设备的相机权限以便拍摄照片发送")
                    }
                }
            })
    }

    /**
     * 拍摄照片
     */
    private fun takePicture() {
        // The camera result goes through the same compress and sandbox engines as gallery picks,
        // and the camera screen itself is replaced by the intercept listener.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(getCompressFileEngine())
            .setSandboxFileEngine(getSandboxFileEngine())
            .setCameraInterceptListener(getCameraInterceptListener())
            .forResultActivity(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (!result.isNullOrEmpty()) {
                        val media = result[0]
                        // Use the compressed copy when one was made, else the sandbox copy when the
                        // sandbox engine produced one, otherwise the original path. The !! below
                        // throws if the chosen path is null.
                        val filePath = if (media.isCompressed) {
                            media.compressPath
                        } else if (media.isToSandboxPath) {
                            media.sandboxPath
                        } else {
                            media.realPath
                        }
                        uploadImage(filePath!!)
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * 获取压缩文件配置
     */
    private fun getCompressFileEngine(): CompressFileEngine {
        // Luban leaves images of 1024 KB or less uncompressed. On success the compressed path is
        // passed back, and on error the callback gets null so that the selector keeps the
        // uncompressed file.
        return CompressFileEngine { context, source, call ->
            Luban.with(context).load(source).ignoreBy(1024)
                .setCompressListener(object : OnNewCompressListener {
                    override fun onStart() {}

                    // The callback is made only when a compressed file exists.
                    override fun onSuccess(source: String?, compressFile: File?) {
                        if (compressFile != null) {
                            call.onCallback(source, compressFile.absolutePath)
                        }
                    }

                    override fun onError(source: String?, e: Throwable?) {
                        call.onCallback(source, null)
                    }
                }).launch()
        }
    }

    /**
     * 获取SDK沙盒拷贝文件配置
     */
    private fun getSandboxFileEngine(): UriToFileTransformEngine {
        // Copies the picked content into the app sandbox and hands the copy's path back to the
        // selector, which exposes it as sandboxPath.
        return UriToFileTransformEngine { context, source, mineType, call ->
            val sandboxFile = SandboxTransformUtils.copyPathToSandbox(context, source, mineType)
            call.onCallback(source, sandboxFile)
        }
    }

    /**
     * 拍照拦截
     */
    private fun getCameraInterceptListener(): OnCameraInterceptListener {
        // Opens SimpleCameraX in place of the selector's default camera, saves output under the
        // app's external pictures directory and uses Glide for previews.
        return OnCameraInterceptListener { fragment, cameraMode, requestCode ->
            val api = SimpleCameraX.of()
            api.setCameraMode(cameraMode)
            api.isAutoRotation(true)
            api.setVideoFrameRate(25)
            // 3145728 is 3 × 1024 × 1024 bits per second, used together with 25 fps and a
            // 30-second cap if recording.
            api.setVideoBitRate(3145728)
            api.setRecordVideoMaxSecond(30)
            api.isDisplayRecordChangeTime(true)
            api.setOutputPathDir(PathUtils.getExternalAppPicturesPath())
            api.setImageEngine { context, url, imageView ->
                Glide.with(context).load(url).into(imageView)
            }
            // The fragment and requestCode are passed through so that the result comes back to the
            // selector that made the request.
            api.start(fragment.requireActivity(), fragment, requestCode)
        }
    }

    /**
     * 申请选择照片所需的权限
     */
    private fun requestAlbumPermission() {
        requestPermission(
            arrayOf(Permission.READ_MEDIA_IMAGES),
            "示例应用将使用您设备的相册权限以便选择照片发送",
            object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        selectPicture()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) {
                        permissionDenied("示例应用将使用您设备的相册权限以便选择照片发送")
                    }
                }
            })
    }

    /**
     * 选择照片
     */
    private fun selectPicture() {
        // Single selection only, with GIFs and the in-grid camera entry excluded and portrait
        // orientation locked. The size cap is 1024 × 1024 × 20 = 20971520 in the selector's unit.
        // The file path is chosen the same way as in takePicture.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .isDisplayCamera(false)
            .isGif(false)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setImageEngine(GlideEngine.create())
            .setCompressEngine(getCompressFileEngine())
            .setSandboxFileEngine(getSandboxFileEngine())
            .setSelectMaxFileSize(1024L * 1024 * 20)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (!result.isNullOrEmpty()) {
                        val media = result[0]
                        val filePath = if (media.isCompressed) {
                            media.compressPath
                        } else if (media.isToSandboxPath) {
                            media.sandboxPath
                        } else {
                            media.realPath
                        }
                        uploadImage(filePath!!)
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Emoji images are already hosted, so their URL is sent directly as an image message.
     */
    private fun sendEmojisMessage(emojis: Emojis) {
        sendImageMessage(emojis.imgUrl)
    }

    /**
     * 获取表情包列表
     */
    private fun getEmojis() {
        RxHttp.get("service/api/jim/message/emojis")
            .toObservable<HttpResult<List<EmojisPackage>, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({
                // On success, the first package is preselected and shown; an empty list leaves
                // both boards empty. A non-OK result or a network error only shows a toast.
                if (it.isOk) {
                    // 设置默认第一个为选中
                    if (it.content.isNotEmpty()) {
                        // The selection flag is set before the list is assigned, so the first bind
                        // already draws that indicator as selected.
                        it.content[0].isSelect = true
                        binding.panelEmojis.findViewById<View?>(R.id.rv_indicator)
                            .run {
                                this as RecyclerView
                                models = it.content
                            }
                        if (it.content[0].emoInfoList.isNotEmpty()) {
                            binding.panelEmojis.findViewById<View?>(R.id.rv_emojis)
                                .run {
                                    this as RecyclerView
                                    models = it.content[0].emoInfoList
                                }
                        }
                    }
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * 获取历史消息
     */
    private fun getMessageHistory() {
        // Asks for the conversation between the signed-in user and targetId, one page at a time;
        // finishRefresh is called on both success and failure so the pull indicator stops.
        RxHttp.get("service/api/jim/message/listMsg")
            .addQuery("oneUserId", UserManager.instance.userId)
            .addQuery("twoUserId", targetId)
            .addQuery("page", page)
            .toObservable<HttpResult<PageResult<ChatMessageHistory>, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({
                binding.refreshLayout.finishRefresh()
                if (it.isOk) {
                    // Page 1 replaces the list, reports everything read and jumps to the newest
                    // message; later pages are appended as older history.
                    if (page == 1) {
                        // 设置默认消息
                        binding.rvMsg.models = convertHistory(it.content.rows)
                        // 将消息全部标记为已读
                        readAllMessage()
                        scrollToBottom()
                    } else {
                        binding.rvMsg.addModels(convertHistory(it.content.rows))
                    }
                } else {
                    // Failure rolls back the increment made by the refresh listener, so the next
                    // pull asks for the same page again; page 1 never drops below 1.
                    if (page > 1) page--
                    showMessage(it.msg)
                }
            }, {
                binding.refreshLayout.finishRefresh()
                if (page > 1) page--
                showMessage(it.getErrorMsg())
            })
    }

    /**
     * 转换历史消息
     */
    private fun convertHistory(list: List<ChatMessageHistory>): List<ChatMessage> {
        return list.map {
            // Maps history rows one to one. The avatar depends on the sender: the peer's rows get
            // headImage and all others get the signed-in user's icon URL, and the second field is
            // left null.
            ChatMessage(
                it.id,
                null,
                it.from_id,
                it.from_name,
                if (it.from_id == targetId) headImage else UserManager.instance.userInfo?.icon_url,
                it.from_platform,
                it.msg_ctime,
                it.msg_type,
                it.msg_text,
                it.target_id,
                it.target_name,
                it.unread
            )
        }
    }

    /**
     * 上传图片
     */
    private fun uploadImage(filePath: String) {
        // The loading indicator is hidden only in the upload's success or error callbacks.
        showLoading()
        // File conversion and the base64 reading happen off the main thread; the network call is
        // started back on the UI thread.
        Thread {
            // 判断是否是PNG图片，不是的话转换成PNG再上传
            val uploadPath = CommonUtils.pngForUpload(this, filePath)
            // 开始上传
            val file = FileUtils.getFileByPath(uploadPath)
            // The whole file is read into memory and prefixed as a PNG data URI.
            val base64 = "data:image/png;base64," + EncodeUtils.base64Encode2String(file.readBytes())
            runOnUiThread {
                // Skips the upload if the activity was destroyed while the file was being
                // prepared.
                if (isDestroyed) return@runOnUiThread
                RxHttp.postJson("service/api/common/image/uploadTmp")
                    .add("base64Image", base64)
                    .toObservable<HttpResult<Any, UploadFileAttr>>()
                    .to(RxLife.toMain(this))
                    .subscribe({
                        hideLoading()
                        // On success the returned file_url is sent as an image message; on failure
                        // only the error text is shown.
                        if (it.isOk) {
                            showMessage("上传成功")
                            // The converted PNG copy is deleted only after a successful upload.
                            // On failure it stays.
                            if (uploadPath != filePath) FileUtils.delete(uploadPath)
                            // 发送图片消息
                            sendImageMessage(it.attrs.file_url)
                        } else {
                            showMessage(it.msg)
                        }
                    }, {
                        hideLoading()
                        showMessage(it.getErrorMsg())
                    })
            }
        }.start()
    }

    /**
     * 业务接口：将消息全部标记为已读
     */
    private fun readAllMessage() {
        // Tells the service that every message from targetId has been read; the !! requires
        // targetId to be set.
        messageService?.reportReadMessage(targetId!!)
    }

    /**
     * 发送文字消息
     */
    private fun sendTextMessage() {
        val text = binding.etContent.text
        // Only null or zero-length input is rejected, so whitespace-only text is still sent.
        if (text.isNullOrEmpty()) {
            showMessage("发送的消息不能为空")
            return
        }
        // The input is cleared right after the send is handed to the service, without waiting for
        // its echo in onMessageCallback.
        messageService?.sendTextMessage(targetId!!, text.toString())
        binding.etContent.text?.clear()
    }

    /**
     * 发送图片消息
     */
    private fun sendImageMessage(imageUrl: String) {
        // Only the URL is filled in; the numeric fields are sent as zero and the last field as
        // null.
        val imageMessage = ImageMessage(imageUrl, 0, 0, 0L, null)
        messageService?.sendImageUrl(targetId!!, imageMessage)
    }

    /**
     * 确认提交举报
     */
    private fun confirmReportChat() {
        // Asks for confirmation first; confirming shows the report-submitted notice.
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .asCustom(CommonConfirmPopup(this, content = "确定举报对方的聊天内容吗？",
                callback = object : CommonConfirmCallback {
                    override fun onYes() {
                        showMessage("已提交举报")
                    }
                }))
            .show()
    }
}
