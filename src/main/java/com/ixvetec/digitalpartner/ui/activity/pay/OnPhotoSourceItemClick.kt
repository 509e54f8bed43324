/*
 * Routes action-sheet picks to the activity: item 0 opens the camera, item 1 the album, and any
 * other position does nothing.
 */
package com.ixvetec.digitalpartner.ui.activity.pay

import com.ixvetec.modulebase.widget.ActionSheet

class OnPhotoSourceItemClick(private val activity: ACT_OffLine_Info) : ActionSheet.MenuItemClickListener {
    override fun onItemClick(itemPosition: Int) = when (itemPosition) {
        0 -> activity.goCamer()
        1 -> activity.goPhotoAlbum()
        else -> {}
    }
}
