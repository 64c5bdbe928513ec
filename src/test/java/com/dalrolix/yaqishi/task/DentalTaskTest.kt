/*
 * Covers the task list of clinic 401 as salesman 13800000002. The first test opens the task's
 * detail and waits for the full-size image viewer to show the picture served for task 501. It then
 * accepts the task while standing at the clinic and expects an empty list and status 2840 for task
 * 501 at clinic 401. The second test accepts without standAt and expects a distance refusal in a
 * popup, status 2844, and the task still listed.
 */
package com.dalrolix.yaqishi.task

import android.Manifest
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.http.res.Task
import com.dalrolix.yaqishi.ui.taskcenter.DentalTaskActivity
import com.dalrolix.yaqishi.ui.taskcenter.DentalTaskDetailActivity
import com.drake.brv.utils.models
import com.drake.statelayout.Status
import com.lxj.xpopup.impl.ImageViewerPopupView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The tasks of one clinic (clinic card → 任务): its picture, accepting one. */
class DentalTaskTest : TaskScreens() {

    private fun DentalTaskActivity.names() = binding.rvTask.models.orEmpty().map { (it as Task).task_name }

    private fun openTasksOf(dentalId: String): DentalTaskActivity {
        loginAs("13800000002")
        return route(DentalTaskActivity::class.java, "yaqishi/dental_task_list") { withString("dentalId", dentalId) }
    }

    private fun DentalTaskActivity.accept(task: String) {
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        row(binding.rvTask, task).findViewById<View>(R.id.tv_accept_task).performClick()
        choose("接受")
    }

    @Test
    fun aClinicsTasksWithTheirPictureFullSizeAndOneAccepted() {
        val tasks = openTasksOf("401")
        waitFor("the clinic's tasks") { tasks.names() == listOf("春季新品推广") }
        row(tasks.binding.rvTask, "春季新品推广").performClick()
        val detail = follow(tasks, DentalTaskDetailActivity::class.java)
        detail.binding.ivImage.performClick()
        var viewer: ImageViewerPopupView? = null
        waitFor("the picture full size") {
            // Searches the decor views of every dialog still showing, because the viewer is looked
            // for among dialogs rather than in the activity's layout; the first match wins.
            viewer = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView?.findViewer() }.firstOrNull()
            viewer?.imageView?.drawable is BitmapDrawable
        }
        // The viewer must point at the file named after task 501 under the test server's files
        // path.
        assertEquals("${server.url()}files/task_501.png", viewer!!.getImageUrl())

        later()
        standAt("401")
        tasks.accept("春季新品推广")
        waitForToast("领取成功")
        waitFor("no task left to accept") { tasks.binding.refreshLayout.stateLayout?.status == Status.EMPTY }
        assertEquals(2840, taskClinicStatus("501", "401"))
    }

    @Test
    fun acceptingFarFromTheClinicIsRefusedInAnAlert() {
        val tasks = openTasksOf("401")
        waitFor("the clinic's tasks") { tasks.names() == listOf("春季新品推广") }
        tasks.accept("春季新品推广")
        waitFor("the refusal") { popupTexts().any { it.startsWith("您距离诊所约") } }
        assertEquals(2844, taskClinicStatus("501", "401"))
        assertEquals(listOf("春季新品推广"), tasks.names())
    }

    private fun View.findViewer(): ImageViewerPopupView? {
        if (this is ImageViewerPopupView) return this
        // A depth-first search over children: the first viewer found is returned, and null means
        // there is none below this view.
        if (this is android.view.ViewGroup) for (i in 0 until childCount) getChildAt(i).findViewer()?.let { return it }
        return null
    }
}
