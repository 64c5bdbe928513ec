/*
 * Hosts a six-page questionnaire: a tab layout is bound to a ViewPager2 whose adapter hands out
 * fragments built through TheRouter routes, each given questionnaireId as an extra. Each fragment
 * is created lazily on first request, so questionnaireId is read at that moment and must already
 * be set when the pager first asks for a page. The device route is used twice, and the two pages
 * differ only by their "type" int.
 */
package com.dalrolix.yaqishi.ui.questionnaire

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.gyf.immersionbar.ImmersionBar
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityQuestionnaireBinding

class QuestionnaireActivity : BaseActivity<ActivityQuestionnaireBinding>() {
    @Autowired(required = true, description = "诊所ID")
    @JvmField
    var dentalId: String? = null

    @Autowired(required = true, description = "问卷ID")
    @JvmField
    var questionnaireId: String? = null

    /**
     * Built once, on the adapter's first request; the `!!` throws if the route yields no fragment.
     */
    private val baseInformation: BaseInformationFragment by lazy {
        TheRouter.build("yaqishi/questionnaire/base_information")
            .withString("questionnaireId", questionnaireId)
            .createFragment()!!
    }

    private val cooperate: CooperateFragment by lazy {
        TheRouter.build("yaqishi/questionnaire/cooperate")
            .withString("questionnaireId", questionnaireId)
            .createFragment()!!
    }

    /**
     * Same route as smallDevice; only the "type" extra tells the two pages apart.
     */
    private val bigDevice: DeviceFragment by lazy {
        TheRouter.build("yaqishi/questionnaire/device")
            .withInt("type", DeviceFragment.TYPE_BIG)
            .withString("questionnaireId", questionnaireId)
            .createFragment()!!
    }

    private val smallDevice: DeviceFragment by lazy {
        TheRouter.build("yaqishi/questionnaire/device")
            .withInt("type", DeviceFragment.TYPE_SMALL)
            .withString("questionnaireId", questionnaireId)
            .createFragment()!!
    }

    private val businessInformation : BusinessInformationFragment by lazy {
        TheRouter.build("yaqishi/questionnaire/business_information")
            .withString("questionnaireId", questionnaireId)
            .createFragment()!!
    }

    private val other: OtherFragment by lazy {
        TheRouter.build("yaqishi/questionnaire/other")
            .withString("questionnaireId", questionnaireId)
            .createFragment()!!
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // Passing false to statusBarDarkFont gives light status-bar icons over this screen.
        ImmersionBar.with(this, false).statusBarDarkFont(false).init()
    }

    override fun getViewBinding(): ActivityQuestionnaireBinding {
        return ActivityQuestionnaireBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.tabLayout.setupViewPager(
            ViewPager2Delegate(binding.vpQuestionnaire, binding.tabLayout)
        )
        // With six pages, a limit of five on each side keeps every page created and retained once
        // visited nearby, so typed answers survive tab switches.
        binding.vpQuestionnaire.offscreenPageLimit = 5
        binding.vpQuestionnaire.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                // Must match the branches below; any position from 5 upward falls to other.
                return 6
            }

            override fun createFragment(position: Int): Fragment {
                return when(position) {
                    0 -> baseInformation
                    1 -> cooperate
                    2 -> bigDevice
                    3 -> smallDevice
                    4 -> businessInformation
                    else -> other
                }
            }

        }
    }
}
