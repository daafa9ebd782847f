/*
 * Binds one point transaction into an earn/burn list row: the signed credit amount, a date line
 * whose format depends on the language string, and a label plus text color chosen by transaction
 * type. The point text is set even when the transaction is null.
 */
package app.pointhistory

import androidx.recyclerview.widget.RecyclerView
import app.binding2.EarnAndBurnPointItemBinding
import io.LocaleStyle
import app.textutil.formatBuddhistDate
import app.textutil.formatDateLocalized
import app.textutil.toSignedString
import app.textutil.parseDate
import app.ui.util.getColorOrBlack
import com.minor.pizzacompany.R
import transactionhistory.Transaction

class PointHistoryViewHolder(
    private val language: String,
    private val binding: EarnAndBurnPointItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(transaction: Transaction?) {
        val context = binding.root.context
        binding.tvPoint.text = context.getString(
            R.string.label_point_history_point,
            transaction?.creditAmount.toSignedString()
        )

        // A date that fails to parse or format leaves the date text unchanged
        runCatching {
            // A null transaction or datetime leaves dateTime null, so the English branch then
            // assigns null text.
            val dateTime = transaction?.transactionDatetime?.parseDate("yyyy-MM-dd HH:mm:ss")
            // Any language value other than the English one takes the Buddhist-calendar branch.
            if (language == LocaleStyle.ENGLISH.value) {
                binding.tvDateTime.text = dateTime?.formatDateLocalized("d MMM yyyy | hh:mm aa")
            } else {
                // Date and time are formatted separately, then joined through a string resource.
                val date = dateTime?.formatBuddhistDate("d MMM yyyy")
                val time = dateTime?.formatBuddhistDate("HH:mm")
                binding.tvDateTime.text = binding.root.context.getString(
                    R.string.label_point_history_point_date_time,
                    date,
                    time
                )
            }
        }

        // Null or unlisted types set neither the label nor the color.
        when (transaction?.transactionType) {
            "Earn", "CreditCompensation" -> {
                binding.tvUseType.text =
                    binding.root.context.getString(R.string.label_point_history_earn_point)
                // Earned points use the theme's primary color attribute, while usage uses the
                // error color.
                binding.tvPoint.setTextColor(
                    binding.root.context.getColorOrBlack(com.facebook.login.R.attr.colorPrimary)
                )
            }

            "CreditUsage" -> {
                binding.tvUseType.text =
                    binding.root.context.getString(R.string.label_point_history_burn_point)
                binding.tvPoint.setTextColor(
                    binding.root.context.getColorOrBlack(com.facebook.login.R.attr.colorError)
                )
            }
        }
    }

}
