package com.ixvetec.digitalpartner

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvetec.digitalpartner.dialog.CommonAddCarDialog
import com.ixvetec.digitalpartner.ui.activity.home.ACT_NewProductTasting
import com.ixvetec.digitalpartner.ui.activity.home.ACT_NewStoreGiftBag
import com.ixvetec.digitalpartner.ui.activity.home.ACT_SignFail
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A tall screen, so that whole lists are laid out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class HomeActivityBuyTest : BackendTest() {
    @Before
    fun signIn() = signInStoreOwner()

    /** Opens the page as its home section does (the section's advId as "id"), waits for its rows. */
    private fun <T : Activity> open(type: Class<T>, id: String, list: Int): RecyclerView {
        val intent = Intent(RuntimeEnvironment.getApplication(), type).putExtra("id", id)
        val rv = Robolectric.buildActivity(type, intent).setup().get().findViewById<RecyclerView>(list)
        waitFor { rows(rv).any { it.findViewById<View>(R.id.tv_product_name) != null } }
        return rv
    }

    private fun rows(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it) }

    private fun tap(rv: RecyclerView, name: String, button: Int) =
        rows(rv).first { it.findViewById<TextView>(R.id.tv_product_name)?.text?.contains(name) == true }
            .findViewById<View>(button).performClick()

    /** The goods name of the add-to-cart dialog once the [count]th one shows. */
    private fun dialogGoods(count: Int): String {
        waitFor { ShadowDialog.getShownDialogs().filterIsInstance<CommonAddCarDialog>().size == count }
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<CommonAddCarDialog>().last()
        return dialog.findViewById<TextView>(R.id.tv_title).text.toString()
    }

    @Test
    fun giftBagAndNewProductButtonsOpenTheCartDialogOrTheSigningPath() {
        tap(open(ACT_NewStoreGiftBag::class.java, "g1", R.id.rl_new_store_gift_bag), "纯净水", R.id.btn_book_now)
        assertEquals("纯净水 5L", dialogGoods(1))

        val tasting = open(ACT_NewProductTasting::class.java, "n1", R.id.rl_new_product_tasting)
        tap(tasting, "柠檬汽水", R.id.tv_buy_now)
        assertEquals("柠檬汽水 330ml", dialogGoods(2))
        Thread.sleep(1100) // the buttons take one tap a second
        // The shampoo's brand is under price control and not signed for; its signing is paused.
        tap(tasting, "去屑洗发水", R.id.tv_buy_now)
        assertEquals(ACT_SignFail::class.java.name, nextScreen().component!!.className)
    }
}
