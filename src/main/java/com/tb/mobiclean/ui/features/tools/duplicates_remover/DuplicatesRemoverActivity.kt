/*
 * Shows duplicate photos in a two-column grid and deletes the ones the user checks, once storage
 * access is granted. onCreate asks for permissions, and each path that gets access calls
 * viewModel.scan(). loadDuplicates collects the view model's state and passes Success lists to the
 * adapter. Whenever the list or its checks change, updateButtons rebinds the one action button,
 * either to delete or to a toast. A waiting-for-settings flag held by the view model links the
 * denial dialog to onResume, which scans or leaves when the user comes back from app settings.
 */
package com.tb.mobiclean.ui.features.tools.duplicates_remover

import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.DuplicatesState
import app.model.ImageModel
import app.ui.adapter.DuplicatesAdapter
import app.ui.binding.ToolbarListBinding
import app.viewmodel.DuplicatesViewModel
import com.tb.mobiclean.App
import com.tb.mobiclean.R
import com.tb.mobiclean.ui.features.BaseActivity
import com.tb.mobiclean.ui.features.ViewBindingActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The screen uses the shared toolbar-plus-list binding and inflates it from
 * R.layout.toolbar_list_2.
 */
class DuplicatesRemoverActivity : ViewBindingActivity<ToolbarListBinding>(R.layout.toolbar_list_2, ToolbarListBinding::inflate) {

    private val viewModel: DuplicatesViewModel by viewModels()
    private val mediaDeleter = App.requireInstance().appContainer.mediaDeleter
    private val permissionManager = App.requireInstance().appContainer.permissionManager
    /**
     * Each list the adapter passes to this callback is sent to updateButtons, so the button
     * follows the user's checks.
     */
    private val adapter = DuplicatesAdapter { listItems ->
        updateButtons(listItems)
    }

    private fun checkAndRequestPermissions() {
        // The launcher is registered on every call. This works only because onCreate calls this
        // method before the activity starts.
        val launcher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissionResult(it) }

        if (permissionManager.hasStoragePermissions(this)) {
            viewModel.scan()
        } else {
            // Checks each required permission and gives one boolean per permission. The rationale
            // dialog appears if any of them is true.
            val shouldShowRationale = permissionManager.requiredPermissions
                .map {
                    // On M and later the activity's own method is used, and ActivityCompat is used
                    // below that.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        shouldShowRequestPermissionRationale(it)
                    else
                        ActivityCompat.shouldShowRequestPermissionRationale(this, it)
                }
            when {
                shouldShowRationale.any { it } -> {
                    // In this dialog, openSetting asks for the permissions again; it does not open
                    // system settings.
                    permissionManager.showPermissionDialog(
                        activity = this,
                        openSetting = { launcher.launch(permissionManager.requiredPermissions) },
                        onDenied = { openHome() }
                    )
                }
                else -> launcher.launch(permissionManager.requiredPermissions)
            }
        }
    }

    private fun permissionResult(result: Map<String, Boolean>) {
        // all() is true for an empty map, so an empty result also starts a scan.
        if (result.values.all { it }) {
            viewModel.scan()
        } else {
            // The settings path sets the waiting flag before leaving, and onResume acts on that
            // flag when the user comes back.
            permissionManager.showPermissionDialog(
                activity = this,
                openSetting = {
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    viewModel.setWaitingForSettings(true)
                },
                onDenied = { openHome() },
                message = R.string.permission_denied_message
            )
        }
    }

    private fun bindEmptySelectionButton() {
        with(binding.button) {
            background = AppCompatResources.getDrawable(this@DuplicatesRemoverActivity, R.drawable.bg_delete_disabled)
            setOnClickListener { onEmptySelectionClick(it) }
        }
    }

    private fun onEmptySelectionClick(view: View) {
        Toast.makeText(
            this@DuplicatesRemoverActivity,
            "No photos selected",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * The listener keeps the list it had when it was bound. It stays current only because
     * updateButtons rebinds it after every change.
     */
    private fun bindDeleteButton(listItems: List<ImageModel>) {
        with(binding.button) {
            background = AppCompatResources.getDrawable(this@DuplicatesRemoverActivity, R.drawable.bg_delete_enabled)
            setOnClickListener { onDeleteButtonClick(listItems, it) }
        }
    }

    private fun onDeleteButtonClick(listItems: List<ImageModel>, view: View) {
        deleteSelected(listItems)
    }

    private fun onBackButtonClick(view: View) {
        openHome()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            adapter = this@DuplicatesRemoverActivity.adapter
            layoutManager = GridLayoutManager(this@DuplicatesRemoverActivity, 2, RecyclerView.VERTICAL, false)
        }
    }

    private fun deleteSelected(listItems: List<ImageModel>) {
        // Each item id becomes a URI on the external images collection. For example, id 42 is
        // appended as the last path segment.
        val uris = listItems.map {
            ContentUris.withAppendedId(
                MediaStore.Images.Media.getContentUri("external"),
                it.id.toLong()
            )
        }
        mediaDeleter.delete(this, uris, 300)
        // The grid drops checked items right after the delete call, without a rescan and without
        // waiting for a result from mediaDeleter.
        val newList = adapter.currentList.filter { !it.isChecked }
        adapter.submitList(newList)
        updateButtons(newList)
    }

    private fun updateButtons(list: List<ImageModel>) {
        // For example, with 5 items and 2 checked, the button deletes those 2. With none checked,
        // it only shows a toast.
        val selectedItems = list.filter { it.isChecked }
        if (selectedItems.isNotEmpty())
            bindDeleteButton(selectedItems)
        else
            bindEmptySelectionButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The permission check can start a scan here, before the grid or the state collector is
        // set up.
        checkAndRequestPermissions()
        setupRecyclerView()
        bindBackButton()
        loadDuplicates()
        bindEmptySelectionButton()
    }

    override fun onResume() {
        super.onResume()
        // Leaves only after a trip to app settings that still did not grant storage access, and
        // scans after one that granted it. An ordinary resume stays put.
        if (viewModel.isWaitingForSettings() && !permissionManager.hasStoragePermissions(this))
            // openHome starts BaseActivity without finishing this activity.
            openHome()
        else if (viewModel.isWaitingForSettings()) {
            // The flag is cleared first, so later ordinary resumes do not scan again.
            viewModel.setWaitingForSettings(false)
            viewModel.scan()
        }
    }

    private fun openHome() {
        startActivity(Intent(this, BaseActivity::class.java))
    }

    private fun bindBackButton() {
        binding.image.setOnClickListener {
            onBackButtonClick(it)
        }
    }

    private fun loadDuplicates() {
        lifecycleScope.launch {
            // collect keeps suspending for as long as lifecycleScope is active, and handles every
            // state the view model emits.
            viewModel.state.collect { state ->
                when (state) {
                    is DuplicatesState.Success -> {
                        val listItems = state.items
                        // Shown only when no duplicates were found
                        binding.title.visibility = if (listItems.isEmpty()) View.VISIBLE else View.GONE
                        updateButtons(listItems)
                        adapter.submitList(listItems)
                        // The progress view is hidden on Success and Error. Loading leaves it as
                        // it is.
                        binding.progress.visibility = View.GONE
                    }
                    is DuplicatesState.Loading -> {
                    }
                    is DuplicatesState.Error -> {
                        binding.progress.visibility = View.GONE
                        Toast.makeText(this@DuplicatesRemoverActivity, "Could not scan the photos", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back goes to BaseActivity through openHome instead of doing the default back action.
        openHome()
    }

    companion object
}
