/*
 * Home screen: shows a real-name authentication banner whose text depends on the stored auth
 * status, and routes taps on feature entries to their screens. initView sizes the status-bar
 * spacer and draws the banner. initListener wires clicks and subscribes to RxBus so that a
 * user-info update event redraws the banner. Feature entries first need a non-empty user id and
 * granted permissions; without the id, the fragment posts the same update event it listens for.
 */
package app.home.ui

import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.common.config.ApiConfig
import app.common.utils.permission.request.PermissionCallback
import app.common.utils.permission.request.PermissionChecker
import com.bellerio.home.R
import com.bellerio.common.base.BaseFragment
import com.bellerio.common.bus.RxBus
import com.bellerio.common.bus.RxEvent
import com.bellerio.common.utils.helper.AccountHelper
import com.bellerio.home.databinding.FragmentHomeBinding
import io.reactivex.rxjava3.functions.Consumer

class HomeFragment : BaseFragment<FragmentHomeBinding>(), View.OnClickListener {

    override fun initView() {
        super.initView()
        // On API 23 and above the spacer takes ApiConfig.statusBarHeight as its height; on older
        // versions it keeps its inflated layout params.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ApiConfig.statusBarHeight
            )
            binding.viewStatus.layoutParams = lp
        }
        showAuthStatus()
    }

    private fun showAuthStatus() {
        val status = AccountHelper.getAuthStatus()
        // Status "3" hides the banner, while "1", "2" and "4" show it with different text. Any
        // other value, null included, leaves the banner's visibility and text as they were,
        // because the when has no else branch.
        when (status) {
            "1" -> {
                binding.llAuthentication.visibility = View.VISIBLE
                binding.tvStatusContent.text = "请您完成实名认证后再使用功能!"
            }

            "2" -> {
                binding.llAuthentication.visibility = View.VISIBLE
                binding.tvStatusContent.text = "实名认证已提交，审核将在1-3个工作日内完成"
            }

            "3" -> {
                binding.llAuthentication.visibility = View.GONE
            }

            "4" -> {
                binding.llAuthentication.visibility = View.VISIBLE
                binding.tvStatusContent.text = "实名认证失败，去重新认证"
            }
        }
    }

    override fun initListener() {
        super.initListener()
        setClickListeners(this, binding.llAuthentication, binding.tvShot,
            binding.tvVideoTape, binding.tvRecord,
            binding.tvScreen, binding.tvReward,
            binding.tvFeedback
        )
        // The action string must match the one posted in openFeatureByType exactly, or that post
        // will not redraw the banner.
        addDisposable(RxBus.getInstance().subscribe(Consumer<RxEvent> {
            when (it.action) {
                "com.bellerio.oes.APP_USER_INFO_UPDATE" -> {
                    // 更新用户信息
                    showAuthStatus()
                }
            }
        }))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_authentication -> {
                val user_type = AccountHelper.getAccountType()
                val auth_status = AccountHelper.getAuthStatus()
                // Banner taps route by auth status and then account type. Status "2" opens
                // PersonActivity for type "1" and CompanyActivity otherwise. Status "1" or "4"
                // opens a submit screen, where type "0" goes to IdentifyActivity. For example,
                // status "4" with type "0" opens IdentifyActivity. Status "3" or any other value
                // does nothing.
                when (auth_status) {
                    "2" -> {
                        when (user_type) {
                            "1" -> {
                                navigate("/account/PersonActivity")
                            }

                            else -> {
                                navigate("/account/CompanyActivity")
                            }
                        }
                    }

                    "1", "4" -> {
                        when (user_type) {
                            "1" -> {
                                navigate("/account/PersonSubmitActivity")
                            }

                            "0" -> {
                                navigate("/account/IdentifyActivity")
                            }

                            else -> {
                                navigate("/account/CompanySubmitActivity")
                            }
                        }
                    }
                }
            }
            R.id.tv_shot -> {
                openFeatureByType(0)
            }

            R.id.tv_video_tape -> {
                openFeatureByType(1)
            }

            R.id.tv_record -> {
                openFeatureByType(2)
            }

            R.id.tv_screen -> {
                openFeatureByType(3)
            }

            R.id.tv_reward -> {
                navigate("/home/RewardActivity")
            }

            R.id.tv_feedback -> {
                navigate("/home/FeedBackActivity")
            }
        }
    }

    private fun openFeatureByType(pageType: Int) {
        // An empty or null user id stops the action: the user sees a toast, and the posted event
        // reaches this fragment's own RxBus subscriber, which calls showAuthStatus again.
        if (TextUtils.isEmpty(AccountHelper.getUserId())) {
            showToast("正在加载,请稍后再试...")
            RxBus.getInstance().post(RxEvent("com.bellerio.oes.APP_USER_INFO_UPDATE"))
            return
        }

        PermissionChecker.with(this.contextRef.get()).callback(object : PermissionCallback {
            override fun onResult(granted: Boolean) {
                if (granted) {
                    // pageType 0 to 3 maps to the shot, video tape, record and screen screens. A
                    // denied permission or any other value navigates nowhere.
                    when (pageType) {
                        0 -> {
                            this@HomeFragment.navigate("/home/ShotActivity")
                        }

                        1 -> {
                            this@HomeFragment.navigate("/home/VideoTapeActivity")
                        }

                        2 -> {
                            this@HomeFragment.navigate("/home/RecordActivity")
                        }

                        3 -> {
                            this@HomeFragment.navigate("/home/ScreenActivity")
                        }
                    }
                }
            }
        }).request()
    }
}
