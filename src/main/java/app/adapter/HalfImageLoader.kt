package app.adapter

import android.content.Context
import android.graphics.Bitmap
import app.ui.kit.FillSpaceTransformation
import com.minor.pizzacompany.R
import com.lanlenia.PizzaImageView
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.recentorder.entity.RecentOrderPizzaHnH
import iw.d
import iw.d1_2
import iw.f
import iw.s1_2

/**
 * Loads each half of a half-and-half item into its own view, filled toward its side.
 */
fun loadHalfImage(
    context: Context,
    pizzaHnH: Item,
    leftPizzaImageView: PizzaImageView,
    rightPizzaImageView: PizzaImageView
) {
    // Unknown item types and missing images both fall back to an empty string for that half.
    val (leftImage, rightImage) = when (pizzaHnH) {
        is PizzaHnH -> {
            (pizzaHnH.leftPizza.selectedToppingImageOrNull ?: "") to (pizzaHnH.rightPizza.selectedToppingImageOrNull ?: "")
        }
        is RecentOrderPizzaHnH -> {
            (pizzaHnH.leftPizza.imageUrl ?: "") to (pizzaHnH.rightPizza.imageUrl ?: "")
        }
        else -> "" to ""
    }


    val leftOption: i7.a_2<*> = i7.i_2()
        .r0(
            FillSpaceTransformation(
                FillSpaceTransformation.FillSide.LEFT
            )
        ).X(R.drawable.sample_pizza_crop)
        .j0(l7.d_2("$leftImage left"))

    com.bumptech.glide.b_2.t(context)
        .b()
        .P0(leftImage)
        .a(leftOption)
        .f(t6.j_2.b)
        .l0(true)
        .x0(object : i7.h_2<Bitmap?> {
            override fun a(
                resource: Bitmap?,
                model: Any?,
                target: j7.h_2<Bitmap?>?,
                dataSource: r6.a_2?,
                isFirstResource: Boolean
            ): Boolean {
                // A null bitmap is skipped and the view keeps its current image.
                resource?.let {
                    // Set the decoded half on the main dispatcher
                    s1_2.B.d {
                        f(d1_2.c()) {
                            leftPizzaImageView.setImageBitmap(it)
                        }
                    }
                }
                return false
            }
            override fun k(
                e: t6.q_2?,
                model: Any?,
                target: j7.h_2<Bitmap?>?,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }
        })
        .S0()


    val rightOption: i7.a_2<*> = i7.i_2()
        .r0(
            FillSpaceTransformation(
                FillSpaceTransformation.FillSide.RIGHT
            )
        )
        .X(R.drawable.sample_pizza_crop)
        .j0(l7.d_2("$rightImage right"))

    // Mirrors the left pipeline with the opposite side, so a change to one half should be repeated
    // here.
    com.bumptech.glide.b_2.t(context)
        .b()
        .P0(rightImage)
        .a(rightOption)
        .f(t6.j_2.b)
        .l0(true)
        .x0(object : i7.h_2<Bitmap?> {
            override fun a(
                resource: Bitmap?,
                model: Any?,
                target: j7.h_2<Bitmap?>?,
                dataSource: r6.a_2?,
                isFirstResource: Boolean
            ): Boolean {
                resource?.let {
                    // The halves load as separate requests and nothing here orders them, so either
                    // view may update first.
                    s1_2.B.d {
                        f(d1_2.c()) {
                            rightPizzaImageView.setImageBitmap(it)
                        }
                    }
                }
                return false
            }
            override fun k(
                e: t6.q_2?,
                model: Any?,
                target: j7.h_2<Bitmap?>?,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }
        })
        .S0()
}
