/*
 * Shows the chat list by merging the seller's customer-service contacts with the server's
 * conversation records, and opens a chat when a row is tapped. A load runs as a chain:
 * getCustomerServiceList fetches the contacts and hands them to getConversation, and disposeResult
 * merges both lists into the RecyclerView models. The chain starts on every pull-to-refresh, which
 * onResume triggers, and on every socket message delivered to this listener. It also runs after
 * the title bar's right button marks everything read. The listener is registered in initView and
 * removed in onDestroy.
 */
package com.dalrolix.yaqishi.ui.message

import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.bar.TitleBar
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityConversationListBinding
import com.dalrolix.yaqishi.databinding.ItemMessageConversationBinding
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.res.ConversationTemp
import com.dalrolix.yaqishi.http.res.CustomerService
import com.dalrolix.yaqishi.http.res.PageResult
import com.dalrolix.yaqishi.model.ChatMessage
import com.dalrolix.yaqishi.model.Conversation
import com.dalrolix.yaqishi.model.SocketReceiveMessage
import com.dalrolix.yaqishi.service.MessageListener
import com.dalrolix.yaqishi.service.SocketMessageService
import io.reactivex.rxjava3.functions.Consumer
import kotlin.reflect.typeOf
import kotlin.reflect.javaType
import rxhttp.wrapper.param.RxHttp

/**
 * 聊天列表
 */
@OptIn(ExperimentalStdlibApi::class)
class ConversationListActivity : BaseActivity<ActivityConversationListBinding>(), MessageListener {

    /**
     * Nullable and used only through ?., so with no service from the router there are no live
     * updates. In that case the list reloads only on resume, pull-to-refresh or clear.
     */
    private val messageService: SocketMessageService? by lazy {
        TheRouter.get(SocketMessageService::class.java)
    }

    override fun getViewBinding(): ActivityConversationListBinding {
        return  ActivityConversationListBinding.inflate(layoutInflater)
    }

    /**
     * The right title-bar button marks every conversation read on the server and then reloads the
     * list.
     */
    override fun onRightClick(titleBar: TitleBar?) {
        clearUnread()
    }

    override fun initView() {
        messageService?.registerMessageListener(this)
        binding.rvConversation.linear().setup {
            addType<Conversation>(R.layout.item_message_conversation)

            // The extras keys targetId, title and headImage are the names ChatActivity's injector
            // reads. That injector throws in debug mode if targetId or title arrives null.
            onClick(R.id.cl_root) {
                val model: Conversation = getModel()

                val postcard = TheRouter
                    .build("yaqishi/chat")
                    .withString("targetId", model.id)
                    .withString("title", model.title)
                    .withString("headImage", model.headImage)

                postcard.navigation(this@ConversationListActivity)
            }

            onBind {
                val mBinding = getBinding<ItemMessageConversationBinding>()
                val model: Conversation = getModel()
                mBinding.ivHead.setImageURI(model.headImage)
                mBinding.tvTitle.text = model.title
                mBinding.tvLastMessage.text = model.lastMessage
                // Contacts without a conversation carry datetime 0, so they get an empty time
                // label instead of a relative time.
                if (model.datetime > 0) {
                    mBinding.tvDateTime.text = TimeUtils.getFriendlyTimeSpanByNow(model.datetime)
                } else {
                    mBinding.tvDateTime.text = ""
                }
                // INVISIBLE rather than GONE keeps the badge's space in the row, and the count
                // text is set either way.
                mBinding.tvUnread.visibility = if (model.unread <= 0) View.INVISIBLE else View.VISIBLE
                mBinding.tvUnread.text = model.unread.toString()
            }
        }

        // The refresh indicator stops only when one of the chain's terminal callbacks calls
        // finish.
        binding.refreshLayout.onRefresh {
            getCustomerServiceList()
        }

    }

    override fun onResume() {
        super.onResume()
        binding.refreshLayout.refresh()
    }

    override fun onDestroy() {
        messageService?.unregisterMessageListener(this)
        super.onDestroy()
    }

    /**
     * 获取客服列表
     */
    private fun getCustomerServiceList() {
        RxHttp.get("service/api/jim/message/sellerCs")
            .toObservable<HttpResult<List<CustomerService>, Any>>(typeOf<HttpResult<List<CustomerService>, Any>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe(
                Consumer {
                    // On success this does not finish the refresh; getConversation does that once
                    // the second request ends.
                    if (it.isOk) {
                        getConversation(it.content)
                    } else {
                        binding.refreshLayout.finish()
                        showMessage(it.msg)
                    }
                },
                Consumer {
                    binding.refreshLayout.finish()
                    showMessage(it.getErrorMsg())
                }
            )
    }

    /**
     * 获取聊天会话
     */
    private fun getConversation(customerServiceList: List<CustomerService>) {
        RxHttp.get("service/api/jim/message/conversation")
            .toObservable<HttpResult<PageResult<ConversationTemp>, Any>>(typeOf<HttpResult<PageResult<ConversationTemp>, Any>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe(
                Consumer {
                    // Each outcome of this second request calls finish, so the refresh indicator
                    // stops whether the load succeeds or fails.
                    if (it.isOk) {
                        binding.refreshLayout.finish()
                        disposeResult(customerServiceList, it.content.rows)
                    } else {
                        binding.refreshLayout.finish()
                        showMessage(it.msg)
                    }
                },
                Consumer {
                    binding.refreshLayout.finish()
                    showMessage(it.getErrorMsg())
                }
            )
    }

    /**
     * 处理返回结果
     */
    private fun disposeResult(
        customerServiceList: List<CustomerService>,
        conversationTempList: List<ConversationTemp>
    ) {
        // Customer-service contacts come first, in server order, with no time, no last message and
        // no unread count.
        val list = mutableListOf<Conversation>()
        list.addAll(customerServiceList.map {
            Conversation(
                id = it.cust_id,
                title = it.cs_name,
                headImage = it.imgUrl,
                datetime = 0,
                lastMessage = null,
                unread = 0
            )
        })

        // A conversation whose name equals a contact's id fills in that contact's row, and
        // unmatched ones are appended after all contacts. For example, contacts A and B with
        // conversations B (last_time 5) and C give rows A (blank time), B (time 5, contact title)
        // and C.
        val newConversionTempList = mutableListOf<ConversationTemp>()
        conversationTempList.forEach { temp ->
            val conversation = list.firstOrNull {
                temp.name == it.id
            }
            if (conversation != null) {
                conversation.datetime = temp.last_time
                conversation.lastMessage = temp.last_msg
                conversation.unread = temp.unread
                // The row keeps the contact's cs_name as its title, but its avatar is replaced by
                // the conversation's.
                conversation.headImage = temp.avatar
            } else {
                newConversionTempList.add(temp)
            }
        }

        list.addAll(newConversionTempList.map {
            Conversation(
                id = it.name,
                title = it.nick_name,
                headImage = it.avatar,
                datetime = it.last_time,
                lastMessage = it.last_msg,
                unread = it.unread
            )
        })

        // The whole model list is replaced, so rows missing from this load disappear.
        binding.rvConversation.models = list
    }

    /**
     * 清除未读消息
     */
    private fun clearUnread() {
        // hideLoading is called on both the success path and the error path, so the loading state
        // ends either way.
        showLoading()
        RxHttp.postForm("service/api/jim/message/oneKeyRead")
            .toObservable<HttpResult<Any, Any>>(typeOf<HttpResult<Any, Any>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe(
                Consumer {
                    hideLoading()
                    if (it.isOk) {
                        showMessage("操作成功")
                        getCustomerServiceList()
                    } else {
                        showMessage(it.msg)
                    }
                },
                Consumer {
                    hideLoading()
                    showMessage(it.getErrorMsg())
                }
            )
    }

    /**
     * Any incoming message, whatever its conversation, reloads both lists from the server instead
     * of updating a single row.
     */
    override fun onReceiveMessage(chatMessage: ChatMessage) {
        getCustomerServiceList()
    }
}
