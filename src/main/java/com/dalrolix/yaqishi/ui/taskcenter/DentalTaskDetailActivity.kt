/*
 * Shows one task image whose address arrives as the route parameter taskImage, which
 * DentalTaskActivity passes on a row tap. Tapping the image hands it to viewImage.
 */
package com.dalrolix.yaqishi.ui.taskcenter

import android.widget.ImageView
import com.therouter.router.Autowired
import com.therouter.router.Route
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityDentalTaskDetailBinding

/**
 * 任务详情
 */
@Route(path = "yaqishi/dental_task_detail")
class DentalTaskDetailActivity : BaseActivity<ActivityDentalTaskDetailBinding>() {

    @JvmField
    @Autowired
    var taskImage: String? = null

    override fun getViewBinding() = ActivityDentalTaskDetailBinding.inflate(layoutInflater)

    override fun initView() {
        binding.ivImage.setImageURI(taskImage)
        // taskImage!! throws a NullPointerException on tap if the route supplied no image.
        binding.ivImage.setOnClickListener { view ->
            viewImage(view as ImageView, taskImage!!)
        }
    }

}
