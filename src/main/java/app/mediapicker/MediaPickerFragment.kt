/*
 * Shows media folders in a grid that is refilled whenever the activity-scoped view model publishes
 * a new media list. onCreate must obtain the view model before onCreateView reads its UI config
 * and builds the adapter, layout manager and spacing decoration. onConfigurationUpdated later
 * resets the span count and decoration. It relies on those lateinit fields and the view already
 * existing.
 */
package app.mediapicker

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dispatch.FolderAdapter
import app.decoration.GridSpacingDecoration
import app.mediapicker.listener.OnFolderClickListener
import model.MediaItem
import com.pelnelio.tatapower.R

class MediaPickerFragment : BaseMediaFragment() {

    private lateinit var folderAdapter: FolderAdapter
    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var itemDecoration: GridSpacingDecoration
    private var viewModel: MediaPickerViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this fragment shares one MediaPickerViewModel with others
        // under the same activity. With no activity it stays null, and onCreateView then fails at
        // viewModel!!.
        viewModel = activity?.let {
            val factory = MediaPickerViewModelFactory(requireActivity().application)
            ViewModelProvider(it, factory).get(MediaPickerViewModel::class.java)
        }
    }

    override fun onConfigurationUpdated() {
        val context = requireContext()
        val orientation = context.resources.configuration.orientation
        // Two columns in portrait and four in any other orientation.
        val spanCount = if (orientation == Configuration.ORIENTATION_PORTRAIT) 2 else 4
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The old decoration is removed first, because RecyclerView applies every added decoration
        // and keeping both would stack their offsets.
        recyclerView.removeItemDecoration(itemDecoration)
        itemDecoration = GridSpacingDecoration(spanCount, spanCount)
        gridLayoutManager.spanCount = spanCount
        val recyclerView2 = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView2.addItemDecoration(itemDecoration)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_mediapicker, container, false)
        // The configured background color must be non-null and in a form Color.parseColor accepts,
        // or this line throws.
        rootView.setBackgroundColor(Color.parseColor(viewModel!!.uiConfig().backgroundColor!!))
        // The host activity must implement OnFolderClickListener, or this cast throws
        // ClassCastException.
        folderAdapter = FolderAdapter(requireActivity(), activity as OnFolderClickListener)
        val context = requireContext()
        val orientation = context.resources.configuration.orientation
        val spanCount = if (orientation == Configuration.ORIENTATION_PORTRAIT) 2 else 4
        gridLayoutManager = GridLayoutManager(context, spanCount)
        itemDecoration =
            GridSpacingDecoration(gridLayoutManager.spanCount, gridLayoutManager.spanCount)
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.adapter = folderAdapter
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Each emitted
        // list replaces the adapter's current one.
        viewModel?.mediaItems?.observe(viewLifecycleOwner) { mediaItems ->
            folderAdapter.submitList(mediaItems as MutableList<MediaItem>?)
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
