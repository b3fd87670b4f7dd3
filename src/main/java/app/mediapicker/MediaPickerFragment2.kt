/*
 * Shows the media of one bucket as a grid and shares an activity-scoped MediaPickerViewModel with
 * the host, so the selection and config are common to every fragment of that activity. onCreate
 * reads the bucket id and obtains the view model. onCreateView then inflates the layout, builds
 * the adapter and grid, and attaches observers, so it must run after onCreate has set viewModel.
 * The grid takes the current selection once per created view. onConfigurationUpdated reshapes the
 * grid for the new orientation, relying on the decoration and layout manager made in onCreateView.
 */
package app.mediapicker

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.mlkit.vision.demo.kotlin.SharedObserver
import com.pelnelio.tatapower.R
import listener.OnImageSelectListener
import model.MediaItem
import app.ui.dispatch.MediaAdapter
import app.decoration.GridSpacingDecoration

class MediaPickerFragment2 : BaseMediaFragment() {

    companion object {
    }

    private var bucketId: Long? = null
    private lateinit var viewModel: MediaPickerViewModel
    private lateinit var mediaAdapter: MediaAdapter
    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var itemDecoration: GridSpacingDecoration

    // Takes the first selected list only, then stops listening
    private val mediaListObserver = object : Observer<ArrayList<MediaItem>> {
        // Runs at most once per attached observer: after the first list it detaches itself, so
        // later updates to selectedImages never reach this grid.
        override fun onChanged(list: ArrayList<MediaItem>) {
            // Clear before adding so a new delivery replaces the grid's selection instead of
            // appending to it.
            mediaAdapter.selectedMedia.clear()
            mediaAdapter.selectedMedia.addAll(list)
            mediaAdapter.notifyDataSetChanged()
            viewModel.selectedImages.removeObserver(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when no arguments were passed; with arguments but no BucketId key, Bundle.getLong
        // yields 0.
        bucketId = arguments?.getLong("BucketId")
        viewModel = ViewModelProvider(
            requireActivity(),
            MediaPickerViewModelFactory(requireActivity().application)
        ).get(MediaPickerViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view =
            inflater.inflate(R.layout.fragment_mediapicker, container, false)
        view.setBackgroundColor(Color.parseColor(viewModel.config.backgroundColor))

        mediaAdapter = MediaAdapter(
            requireActivity(),
            viewModel.config,
            activity as OnImageSelectListener
        )

        // Three columns in portrait and five in any other orientation; onConfigurationUpdated
        // repeats this same choice.
        val spanCount = if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            3
        } else {
            5
        }
        gridLayoutManager = GridLayoutManager(requireContext(), spanCount)
        itemDecoration = GridSpacingDecoration(gridLayoutManager.spanCount, gridLayoutManager.spanCount)

        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = gridLayoutManager
            setHasFixedSize(true)
            addItemDecoration(itemDecoration)
            adapter = mediaAdapter
        }

        viewModel.resultState.observe(viewLifecycleOwner, SharedObserver(this, 1))

        // Tied to the view's lifecycle, so each newly created view re-attaches the one-shot
        // observer and, if a selection is already set, receives it at once.
        viewModel.selectedImages.observe(viewLifecycleOwner, mediaListObserver)

        return view
    }

    override fun onConfigurationUpdated() {

        val spanCount = if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            3
        } else {
            5
        }
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The old decoration is removed first, because adding only the new one would stack both
        // spacings on the grid.
        recyclerView.removeItemDecoration(itemDecoration)
        itemDecoration = GridSpacingDecoration(spanCount, spanCount)
        // The existing layout manager is changed in place rather than replaced, so the
        // RecyclerView keeps the same manager and adapter it was given in onCreateView.
        gridLayoutManager.spanCount = spanCount
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            addItemDecoration(itemDecoration)
        }

    }

}
