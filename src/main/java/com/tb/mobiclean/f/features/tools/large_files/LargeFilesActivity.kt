/*
 * Shows large files from a scan run by the view model in a checkbox list, where the user can
 * select, open and delete them. onCreate checks storage permissions first and starts a scan only
 * once they are held. Moving the slider changes the minimum size and scans again. Results arrive
 * on eventsFlow, and each update replaces the list, rewires the delete button and shows the total
 * size. The view model's isWaitingForSettings flag links a trip to the system settings screen with
 * the check in onResume.
 */
package com.tb.mobiclean.f.features.tools.large_files

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checklist.CheckboxListAdapter
import app.filescan.FileCleanViewModel
import app.util.FormatUtils
import app.model.LargeFilesModel
import app.model.LargeFilesEvent
import app.permission.PermissionManager
import app.resources.LayoutRes
import app.resources.StringRes
import app.state.DeviceUtils
import app.ui.binding.SliderFormBinding
import com.tb.mobiclean.App
import com.tb.mobiclean.ui.features.BaseActivity
import com.tb.mobiclean.ui.features.ViewBindingActivity
import java.io.File
import kotlinx.coroutines.launch

class LargeFilesActivity :
    ViewBindingActivity<SliderFormBinding>(LayoutRes.activityLargeFiles, SliderFormBinding::inflate) {

    private val viewModel: FileCleanViewModel by viewModels()
    private val permissionManager: PermissionManager =
        App.requireInstance().appContainer.permissionManager

    /**
     * These callbacks only forward to the view model. The adapter's list changes only when an
     * Updated event comes back on eventsFlow.
     */
    private val selectAction: (LargeFilesModel) -> Unit = { file -> viewModel.selectFile(file) }
    private val deselectAction: (LargeFilesModel) -> Unit = { file -> viewModel.deselectFile(file) }
    /**
     * Turns the file into a content URI so another app can open it. The authority is the package
     * name plus ".provider", and getUriForFile throws IllegalArgumentException if no provider with
     * that authority covers the file's path.
     */
    private val openAction: (File) -> Unit = { file ->
        val uri = FileProvider.getUriForFile(
            this,
            "${applicationContext.packageName}.provider",
            file
        )
        DeviceUtils.openFile(this, uri)
    }

    private val adapter = CheckboxListAdapter(selectAction, deselectAction, openAction)

    /**
     * Any result other than RESULT_OK, such as the user cancelling the system delete confirmation,
     * leaves the list unchanged. On RESULT_OK a rescan drops the deleted files from the list.
     */
    private var deleteRequestLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.findLargeFiles()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestPermissions()
        setupRecycler()
        setupSlider()
        observeState()
    }

    private fun requestPermissions() {
        // This registration runs from onCreate, before the activity is started, which
        // registerForActivityResult requires. The scan starts only if every requested permission
        // came back granted. Otherwise the dialog offers app settings or a return to BaseActivity.
        val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            if (granted.values.all { it }) {
                viewModel.findLargeFiles()
            } else {
                permissionManager.showPermissionDialog(
                    this,
                    { openAppSettings() },
                    { openBaseActivity() },
                    StringRes.permissionDenied
                )
            }
        }

        if (!permissionManager.hasStoragePermissions(this)) {
            // Rationale is true when a permission was denied before without "don't ask again". In
            // that case the dialog explains first, and its positive action launches the request.
            val shouldShowRationale = permissionManager.requiredPermissions.any { perm ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) shouldShowRequestPermissionRationale(perm)
                else ActivityCompat.shouldShowRequestPermissionRationale(this, perm)
            }
            if (shouldShowRationale) {
                permissionManager.showPermissionDialog(
                    this,
                    { launcher.launch(permissionManager.requiredPermissions) },
                    { openBaseActivity() })
            } else {
                // This is reached on a first request or after a permanent denial. In the second
                // case the system returns a denial at once, which leads to the settings dialog.
                launcher.launch(permissionManager.requiredPermissions)
            }
        } else {
            viewModel.findLargeFiles()
        }
    }

    private fun setupRecycler() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }

    /**
     * The button stays clickable in both cases; only its listener changes. With nothing selected,
     * a tap shows a toast instead of starting a delete.
     */
    private fun setupDeleteButton(isEnable: Boolean) {
        if (isEnable) {
            binding.button.setOnClickListener {
                viewModel.requestDelete(this, deleteRequestLauncher)
            }
        } else {
            binding.button.setOnClickListener {
                Toast.makeText(this, "Select file to delete", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setupSlider() {
        // Every slider change starts a new scan. The value is truncated, so 12.7 becomes 12 MB.
        binding.slider.addOnChangeListener { _, value, _ ->
            viewModel.setMinSizeMb(value.toInt())
            viewModel.findLargeFiles()
        }
        binding.secondButton.setOnClickListener {
            openBaseActivity()
        }
        binding.image.setOnClickListener {
            openBaseActivity()
        }
    }

    private fun observeState() {
        lifecycleScope.launch {
            launch {
                viewModel.eventsFlow.collect { event ->
                    when (event) {
                        is LargeFilesEvent.Updated -> {
                            Log.d("TAG_DEV", "Received success: ${event.files}")
                            adapter.submitList(event.files)

                            // The button state is derived from the incoming list each time, so
                            // selecting or deselecting a file takes effect only after the next
                            // Updated event.
                            val hasAnySelected = event.files.any { it.isSelected }
                            setupDeleteButton(hasAnySelected)

                            binding.progress.visibility = View.GONE
                            binding.footer.visibility = View.VISIBLE
                            binding.slider.visibility = View.VISIBLE
                            binding.title.visibility = View.VISIBLE
                            // This sums all listed files, not only the selected ones. For example,
                            // files of 100 MB and 50 MB show 150 MB.
                            val totalSize = event.files.sumOf { it.size }
                            binding.footer.text =
                                getString(StringRes.totalSize, FormatUtils.formatSize(totalSize))
                        }
                    }
                }
            }
            launch {
                viewModel.minSizeFlow.collect { size ->
                    binding.title.text = getString(StringRes.minSize, size)
                }
            }
        }
    }

    private fun openAppSettings() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null)
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        // The flag lives in the view model, so it survives recreation of the activity while the
        // settings screen is open.
        viewModel.isWaitingForSettings = true
    }

    override fun onResume() {
        super.onResume()
        // Back from the app settings screen: rescan if the permission was granted there
        val granted = permissionManager.hasStoragePermissions(this)
        // If the permission is still missing after returning from settings, the user leaves to
        // BaseActivity. Clearing the flag on the granted path stops later resumes from rescanning
        // again.
        if (viewModel.isWaitingForSettings && !granted) {
            openBaseActivity()
        } else if (viewModel.isWaitingForSettings && granted) {
            viewModel.isWaitingForSettings = false
            viewModel.findLargeFiles()
        }
    }

    /**
     * Back starts BaseActivity instead of calling the default back handling.
     */
    override fun onBackPressed() {
        openBaseActivity()
    }

    private fun openBaseActivity() {
        val intent = Intent(this, BaseActivity::class.java)
        startActivity(intent)
    }
}
