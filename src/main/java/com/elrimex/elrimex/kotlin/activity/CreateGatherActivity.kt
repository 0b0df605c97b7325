/*
 * Screen for creating a new gather, or editing an existing GatherInfo when one is passed in the
 * "info" extra. Entry goes through the companion start methods: they run MustDoRealNameTask on
 * App.LIMITED_TASK_EXECUTOR, and the callback either routes to gotoRenzhen or opens this activity.
 * Once the screen is open, text limits and a four-column picture grid feed the view model. The
 * "add" cell leads through a storage permission request to the picture picker, whose result goes
 * to viewModel.updatePics. The apply button calls viewModel.apply, and any GatherEvent posted on
 * the EventBus closes the screen.
 */
package com.elrimex.elrimex.kotlin.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.dravovo.camerasdk.model.CameraSdkParameterInfo
import com.elrimex.elrimex.R
import com.elrimex.elrimex.activity.NewPicPickActivity
import com.elrimex.elrimex.common.ActivityStartTools
import com.elrimex.elrimex.common.CommonUtil
import com.elrimex.elrimex.communication.data.MustDoRealNameResponseData
import com.elrimex.elrimex.databinding.ActivityCreateGatherBinding
import com.elrimex.elrimex.databinding.CreateGatherItemBinding
import com.elrimex.elrimex.kotlin.App
import com.elrimex.elrimex.kotlin.api.response.GatherInfo
import com.elrimex.elrimex.kotlin.base.VMBaseActivity
import com.elrimex.elrimex.kotlin.model.CreateGatherModel
import com.elrimex.elrimex.kotlin.utils.PermissionUtil
import com.elrimex.elrimex.kotlin.viewModel.CreateGatherViewModel
import com.elrimex.elrimex.model.eventbus.GatherEvent
import com.elrimex.elrimex.task.MustDoRealNameTask
import com.elrimex.elrimex.view.OnSingleClickListener
import com.elrimex.elrimex.view.adapter.ItemDecoration.SeedingItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreateGatherActivity : VMBaseActivity<ActivityCreateGatherBinding, CreateGatherViewModel>() {

    /**
     * Returned to the base class through getViewModel; viewModels() scopes it to this activity, so
     * it outlives configuration changes.
     */
    private val vm: CreateGatherViewModel by viewModels()
    override fun getViewModel() = vm

    /**
     * Inflated on first access; the base class uses it, so the layout is only built when something
     * reads it.
     */
    override val binding: ActivityCreateGatherBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityCreateGatherBinding.inflate(layoutInflater)
    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        // Setting the lifecycle owner lets data-bound LiveData in the layout update. The view
        // model receives the binding before views are wired.
        binding.lifecycleOwner = this
        viewModel.binding(binding)
        // Registration here is paired with the unregister in onDestroy; without that pair, the bus
        // would keep a reference to a finished activity.
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        // Only an "info" extra that is a GatherInfo selects edit mode. For example, start(context)
        // puts no extra, so info is null and the screen shows the create title and button text.
        val info = if (intent.getSerializableExtra("info") != null && intent.getSerializableExtra("info") is GatherInfo)
            intent.getSerializableExtra("info") as GatherInfo else null
        viewModel.setInfo(info)
        binding.titleBar.setTitleText(if (info == null) "创建合集" else "编辑合集")
        binding.apply.text = if (info == null) "创建" else "修改"
    }

    override fun initView() {
        binding.title.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Shows the character count and caps the title at 12 characters
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
                // Runs again after the truncating setText. Example: typing a 13th character
                // briefly shows 13/12, then the text is cut to 12 and the counter shows 12/12. The
                // recursion stops because the length is no longer above 12.
                binding.num.text = "${s.toString().length}/12"
                if (s.toString().length > 12) {
                    binding.title.setText(s.toString().substring(0, 12))
                    // setText moves the cursor to the start, so the caret is put back at the end.
                    binding.title.setSelection(binding.title.text.toString().length)
                }
            }
        })
        binding.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Caps the description at 50 characters
            override fun afterTextChanged(s: Editable) {
                // Same truncation as the title, without a counter; pasted text longer than 50
                // characters is cut to the first 50.
                if (s.toString().length > 50) {
                    binding.content.setText(s.toString().substring(0, 50))
                    binding.content.setSelection(binding.content.text.toString().length)
                }
            }
        })
        binding.mRecyclerView.addItemDecoration(SeedingItemDecoration(CommonUtil.dp2px(this, 75f), this))
        // Four columns of CreateGatherModel items. The onChecked callback copies the adapter's
        // checked state into the model, and notifyChange refreshes that item's bound views.
        binding.mRecyclerView.grid(4).setup {
            addType<CreateGatherModel> { R.layout.create_gather_item }
            onChecked { position, checked, allChecked ->
                val model = getModel<CreateGatherModel>(position)
                model.checked = checked
                model.notifyChange()
            }
            onBind {
                // singleMode is set on each bind, so checking one item unchecks the previously
                // checked one.
                singleMode = true
                val binding = getBinding<CreateGatherItemBinding>()

                binding.entity = getModel()
                // Both sides use viewModel.getWidth(), so every cell is square.
                binding.picLayout.layoutParams.width = viewModel.getWidth()
                binding.picLayout.layoutParams.height = viewModel.getWidth()
                binding.picLayout.setOnClickListener { v ->
                    if ((getModel<CreateGatherModel>()).type == 1) {
                        showUpImg()
                    } else {
                        setChecked(absoluteAdapterPosition, !(getModel<CreateGatherModel>()).checked)
                    }
                }
            }
        }
    }

    override fun initClick() {
        binding.titleBar.setOnBackClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View?) {
                finish()
            }
        })
        binding.apply.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View?) {
                viewModel.apply()
            }

        })
    }

    /**
     * Registered as a field during construction, as the Activity Result API requires registration
     * before the activity starts. A result with no data or no extras, such as a cancelled pick,
     * leaves the pictures unchanged.
     */
    private val registerForActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data = result.data
        if (data != null) {
            val bundle = data.extras
            bundle?.let {
                viewModel.updatePics(it.getSerializable("extra_camerasdk_parameter") as CameraSdkParameterInfo)
            }
        }
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onGatherEvent(event: GatherEvent?) {
        if (event != null) {
            finish()
        }
    }

    fun showUpImg() {
        // The picker opens whether or not storage permission is granted; the result is passed on
        // as the hasPermission extra.
        PermissionUtil.getPermissionWithExplain(
            this@CreateGatherActivity, PermissionUtil.storage
        ) { granted: Boolean ->  openPicPicker(granted) }
    }

    private fun openPicPicker(hasPermission: Boolean) {
        createPath()

        val startIntent = Intent(this@CreateGatherActivity, NewPicPickActivity::class.java)
        // The picker is limited to one image, with the camera shown and editing allowed. The same
        // bundle key is read back in the result callback.
        val cameraSdkParameterInfo = CameraSdkParameterInfo()
        cameraSdkParameterInfo.setMax_image(1)
        cameraSdkParameterInfo.setShow_camera(true)
        cameraSdkParameterInfo.setCanEdit(true)
        val mBundle = Bundle()
        mBundle.putSerializable("extra_camerasdk_parameter", cameraSdkParameterInfo)
        startIntent.putExtras(mBundle)
        startIntent.putExtra("isFromPost", true)
        startIntent.putExtra("hasPermission", hasPermission)
        registerForActivityResult.launch(startIntent)
    }

    companion object {
        fun start(context: Context?) {
            // The real-name check runs on the limited executor. This screen opens only from its
            // callback, never directly.
            MustDoRealNameTask { result: Any? -> onRealNameChecked(context, result) }
                .executeOnExecutor(App.LIMITED_TASK_EXECUTOR)
        }

        private fun onRealNameChecked(context: Context?, result: Any?) {
            // A null result opens nothing. A successful MustDoRealNameResponseData goes to
            // gotoRenzhen, and any other result opens the create screen.
            if (result != null) {
                if (result is MustDoRealNameResponseData && result.isSuccess()) {
                    ActivityStartTools.gotoRenzhen(context)
                } else {
                    context?.startActivity(Intent(context, CreateGatherActivity().javaClass))
                }
            }
        }

        fun start(context: Context?, info: GatherInfo) {
            // Same check as start(context). The only difference is that the info extra is
            // attached, which initData reads to switch to edit mode.
            MustDoRealNameTask { result: Any? -> onRealNameCheckedWithInfo(context, info, result) }
                .executeOnExecutor(App.LIMITED_TASK_EXECUTOR)
        }

        private fun onRealNameCheckedWithInfo(context: Context?, info: GatherInfo, result: Any?) {
            if (result != null) {
                if (result is MustDoRealNameResponseData && result.isSuccess()) {
                    ActivityStartTools.gotoRenzhen(context)
                } else {
                    val intent = Intent(context, CreateGatherActivity().javaClass)
                    intent.putExtra("info", info)
                    context?.startActivity(intent)
                }
            }
        }
    }
}
