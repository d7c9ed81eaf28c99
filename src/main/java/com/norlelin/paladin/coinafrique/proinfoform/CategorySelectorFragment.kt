/*
 * Shows categories in a three-column full-screen dialog, backed by a ProInfoFormViewModel shared
 * through Koin with the host activity's scope. Once the view is inflated, initViews wires the back
 * button and creates an empty adapter, and then init observes the view model's categories and asks
 * it to load them. Each emitted list replaces the adapter's data. Taps return through
 * CategoryClickListener and go to the view model, so the selection lives there and the dialog only
 * redraws what it emits.
 */
package com.norlelin.paladin.coinafrique.proinfoform

import android.os.Bundle
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor
import com.norlelin.paladin.coinafrique.searchads.filters.FullScreenDialogFragment
import com.norlelin.paladin.coinafrique.shared.categorypicker.CategoryClickListener
import com.norlelin.paladin.coinafrique.toArraylist
import org.koin.android.viewmodel.ext.android.sharedViewModel

class CategorySelectorFragment : FullScreenDialogFragment(), CategoryClickListener {
    private val viewModel: ProInfoFormViewModel by sharedViewModel()
    private var adapter: CategorySelectorAdapter? = null
    private var categories:List<CategoryAccessorSelected> = ArrayList()
    var backButton: ImageButton? = null
    var mCategoryListRecyclerView: RecyclerView? = null

    companion object {
        val TAG:String = CategorySelectorFragment::class.java.name.toUpperCase()
        /**
         * The ids are stored under CATEGORY_ID only when non-null; with null ids the arguments
         * bundle is set but empty.
         */
        fun newInstance(ids: List<String>?): CategorySelectorFragment {
            val fragment = CategorySelectorFragment()
            val args = Bundle()
            if (ids != null) {
                args.putStringArrayList(CATEGORY_ID, ids.toArraylist())
            }
            fragment.setArguments(args)
            return fragment
        }

        const val CATEGORY_ID = "category_id"
    }
    /**
     * The !! holds because initViews creates the adapter before init registers this observer.
     */
    private fun onCategoriesChanged(data:List<CategoryAccessorSelected>) {
        adapter!!.setData(data)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_category_expandable, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }

    /**
     * By onStart the dialog window exists, so it can be stretched to fill the screen and given a
     * white background.
     */
    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog!!.window!!.setLayout(width, height)
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        }
    }

    private fun initViews(view: View) {

        backButton = view.findViewById(R.id.back_button)
        view.findViewById<TextView>(butterknife.R.id.title).text = this.getString(R.string.vos_categories_principales)
        if (backButton != null) backButton!!.setOnClickListener { v: View -> onBackButtonClicked(v) }
        mCategoryListRecyclerView = view.findViewById(R.id.list_category)
        // The adapter starts with a null list and shows zero rows until the first LiveData
        // emission.
        adapter = CategorySelectorAdapter(requireContext(), null, this)
        val layoutManager = GridLayoutManager(activity, 3)
        mCategoryListRecyclerView?.layoutManager = layoutManager
        mCategoryListRecyclerView?.adapter = adapter
        init()
    }

    private fun onBackButtonClicked(v: View) {
        // Back cancels the dialog rather than popping a back stack entry.
        dialog!!.cancel()
    }


    /**
     * The position is ignored and only the category is forwarded.
     */
    override fun onCategoryClicked(position:Int, childCategory:CategoryAccessor) {
       viewModel.onCategoriesSelected(childCategory)
    }

    private fun init() {

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed and adds
        // it again when the view is recreated. The observer is registered before getCategories
        // requests the load.
        viewModel.getCategoriesLiveData().observe(viewLifecycleOwner, this::onCategoriesChanged)
        viewModel.getCategories()

    }
}
