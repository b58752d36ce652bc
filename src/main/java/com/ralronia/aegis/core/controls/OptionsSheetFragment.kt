/*
 * Shows a bottom sheet of selectable options (playback speeds, chapters, tracks or setting
 * entries) and reports which one the user tapped. newInstance packs a sheet type, an optional args
 * string and a serializable list into the fragment arguments. onViewCreated reads them back and
 * hands the list to ItemAdapter, which renders each row according to the sheet type. A row click
 * passes the item, its position and the sheet type to the listener set through setActionCallback,
 * then closes the sheet. The listener is cleared in onDestroyView, so it only lasts for the
 * current view.
 */
package com.ralronia.aegis.core.controls

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralronia.aegis.R
import com.ralronia.aegis.core.ui.ItemOptionBinding
import com.ralronia.aegis.core.ui.OptionsSheetBinding
import com.ralronia.aegis.core.utils.PlayerUtils
import com.ralronia.aegis.media.Chapter

internal class OptionsSheetFragment : BottomSheetDialogFragment() {
    private var _binding: OptionsSheetBinding? = null
    private var items: ArrayList<*>? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Sheet type code from the arguments: 1 speeds, 2 chapters, 3 tracks, 4 or 5 setting entries;
     * any other value leaves rows unbound.
     */
    private var sheetType: Int? = null
    /**
     * For speeds and tracks this holds the index of the active entry as a decimal string; it is
     * null when no entry should be marked.
     */
    private var args: String? = null

    override fun getTheme(): Int = R.style.NoBackgroundDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The dialog starts collapsed; onStart then expands it fully once the sheet view exists.
        dialog.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = OptionsSheetBinding.inflate(inflater, container, false)
        val viewLayoutDirection = requireActivity().window.decorView.layoutDirection
        binding.root.setBackgroundResource(R.drawable.rounded_dialog)
        binding.root.layoutDirection = viewLayoutDirection
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        recyclerView?.adapter = null
        recyclerView = null
        // The listener is dropped together with the view, so a recreated sheet sends clicks
        // nowhere until setActionCallback is called again.
        actionCallback = null
    }

    override fun onStart() {
        super.onStart()
        // The inflated root sits inside the sheet container, so its parent is the view that
        // BottomSheetBehavior is attached to.
        val bottomSheetView = requireView().parent as View
        val behavior = BottomSheetBehavior.from(bottomSheetView)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Skipping the collapsed state means a downward drag from expanded goes straight to
        // hidden.
        behavior.skipCollapsed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val arguments = arguments
        sheetType = arguments?.getInt("view_type")
        args = arguments?.getString("args")
        // The cast has no null branch, so "list" must be present in the arguments, as newInstance
        // ensures.
        items = arguments?.getSerializable("list") as ArrayList<*>
        recyclerView = view.findViewById(R.id.list)
        recyclerView?.setLayoutManager(LinearLayoutManager(context))
        recyclerView?.setAdapter(ItemAdapter(items))
    }

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding: OptionsSheetBinding
        get() = _binding!!

    fun setActionCallback(actionCallBack: SheetActionListener) {
        this.actionCallback = actionCallBack
    }

    private var actionCallback: SheetActionListener? = null

    private inner class ItemAdapter(private val items: ArrayList<*>?) :
        RecyclerView.Adapter<ItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
            ItemViewHolder(ItemOptionBinding.inflate(LayoutInflater.from(parent.context), parent,
                false))

        override fun getItemCount(): Int = items?.size ?: 0

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // Each branch casts the items to the type its sheet expects, so the list contents must
            // match sheetType.
            when (sheetType) {
                // playback speeds
                1 -> {
                    val speedItemIndex = (items!![position] as Number).toFloat()
                    // Only the first decimal digit is checked: 1.5 gives 15 % 10 = 5 and is shown
                    // as "1.5x", while 2.0 gives 20 % 10 = 0 and is shown as "2x".
                    holder.titleView.text = if ((speedItemIndex * 10).toInt() % 10 != 0)
                        String.format("%sx", items[position])
                    else
                        String.format("%sx", speedItemIndex.toInt())

                    args?.let {
                        // args is parsed as a list index, for example "2" selects the third speed;
                        // each row whose value equals that speed gets the visible marker.
                        val playbackSpeed = (items[it.toInt()] as Number).toFloat()

                        val isActive = if (speedItemIndex == playbackSpeed)
                            View.VISIBLE
                        else
                            View.INVISIBLE

                        holder.iconView.visibility = isActive
                    }
                }
                // tracks
                3 -> {
                    // Rows are indexed into the filtered list while getItemCount counts the raw
                    // list, so the list should contain only track items.
                    val tracks = items!!.filterIsInstance<VdoPlayerControlView.TrackMenuItem>()
                    holder.titleView.text = tracks[position].toString()

                    args?.let {
                        // Rows are compared with equals against the entry at the args index to
                        // decide which one shows the marker.
                        val selectedTrack = tracks[it.toInt()]
                        val isActive =
                            if (tracks[position] == selectedTrack) View.VISIBLE else View.INVISIBLE
                        holder.iconView.visibility = isActive
                    }
                }
                // chapters
                2 -> {
                    val chapters = items!!.filterIsInstance<Chapter>()
                    // A row reads as the title, a bullet, then the start time formatted by
                    // PlayerUtils.
                    holder.titleView.text = String.format("%s \u2022 %s ", chapters[position].title,
                        PlayerUtils.formatSeconds(chapters[position].startTime))
                    holder.iconView.setImageResource(R.drawable.ic_player_chapter)
                }
                // setting entries
                4, 5 -> {
                    // Both setting sheet types map each key string to a title resource and an icon
                    // resource through PlayerUtils.
                    val settingsItems = items!!.filterIsInstance<String>()
                    holder.titleView.text =
                        getString(PlayerUtils.titleForSetting(settingsItems[position]))
                    holder.iconView.setImageResource(
                        PlayerUtils.iconForSetting(settingsItems[position]))
                }
            }
        }
    }

    private inner class ItemViewHolder(binding: ItemOptionBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        val iconView: ImageView
        val titleView: TextView

        init {
            titleView = binding.textTitle
            iconView = binding.icon
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            if (actionCallback != null) {
                // The item comes from the raw list at the adapter position, not from the filtered
                // list used for display.
                actionCallback!!.onItemSelected(
                    items?.get(bindingAdapterPosition), bindingAdapterPosition, sheetType)
            }
            // The sheet closes on every tap, whether or not a listener is set.
            dismiss()
        }
    }

    /**
     * Values are stored in the arguments Bundle, so they are available again when the fragment is
     * recreated; the keys must match those read in onViewCreated.
     */
    companion object FACTORY {
        fun newInstance(
            sheetType: Int,
            args: String?,
            list: ArrayList<*>
        ): OptionsSheetFragment {
            val fragment = OptionsSheetFragment()
            val extras = Bundle()
            extras.putInt("view_type", sheetType)
            extras.putString("args", args)
            extras.putSerializable("list", list)
            fragment.arguments = extras
            return fragment
        }
    }
}
