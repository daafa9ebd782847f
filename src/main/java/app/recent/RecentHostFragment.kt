/*
 * Hosts two tabs backed by a view pager. The binding is inflated in onCreateView and only used
 * afterwards in onViewCreated, so the lateinit field is safe to read from that point on.
 */
package app.recent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.SpeedyOrderBinding
import app.share.ShareBaseFragment

class RecentHostFragment : ShareBaseFragment() {

    private lateinit var binding: SpeedyOrderBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SpeedyOrderBinding.inflate(inflater, container, false)
        setupToolbar(binding.toolbar)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.apply {
            // The child fragment manager is used because the pages are fragments nested inside
            // this one.
            adapter = RecentPagerAdapter(childFragmentManager, context)
        }
        // The tab titles come from the adapter's getPageTitle, so the adapter has to be set before
        // this call.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }


    companion object Factory {
        fun create(): RecentHostFragment {
            return RecentHostFragment()
        }
    }
}
