/*
 * Shows a vendor profile form with description, address, Facebook, Instagram, website and category
 * fields, backed by a ProInfoFormViewModel shared through Koin. onCreate reads the after-purchase
 * flag. onViewCreated wires the listeners and the category chip list, subscribes to three LiveData
 * streams, and then calls getUserInfo; the user that arrives fills the fields through
 * populateUserInfo. The social and web fields are edited without their URL prefixes, and the
 * _get*String helpers add those prefixes back, both for isFormValid and for the values onSaveClick
 * sends to modifyInfoPro. The save result goes to handleSaveResult, which either finishes the
 * activity or, after a purchase, opens AccountVerificationDialog.
 */
package com.norlelin.paladin.coinafrique.proinfoform

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.TAG
import com.norlelin.paladin.coinafrique.showAllowingStateLoss
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.ResourceState
import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.proinfoform.AccountVerificationDialog
import com.norlelin.paladin.coinafrique.proinfoform.CategoryChipAdapter
import com.norlelin.paladin.coinafrique.proinfoform.CategorySelectorFragment
import com.norlelin.paladin.coinafrique.proinfoform.ProInfoFormViewModel
import com.norlelin.paladin.coinafrique.searchads.filters.OfferTypeSelection
import com.norlelin.paladin.coinafrique.searchads.searchcategories.SearchInterfaceInteraction
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson

import kotlinx.android.synthetic.main.fragment_pro_info_form.*

import org.koin.android.viewmodel.ext.android.getSharedViewModel

class ProInfoFormFragment: Fragment(),
        SearchInterfaceInteraction {


    /**
     * getSharedViewModel returns the instance scoped to the host activity, so other fragments that
     * request it the same way share its state. Because of lazy, it is first resolved in
     * onViewCreated, once the fragment is attached.
     */
    private val viewModel by lazy {
        getSharedViewModel<ProInfoFormViewModel>()
    }

    /**
     * Set once in onCreate from the arguments. It chooses the plusTard label and click handler,
     * whether close_dialog is shown, and what a successful save does.
     */
    private var isAfterPurchase = false

    /**
     * Assigned only in populateUserInfo. handleSaveResult reads it on the after-purchase path, and
     * if it is still null, a successful save does nothing there.
     */
    private var user : UserAccessor? = null

    /**
     * A null accessor leaves the form untouched and plusTard hidden. Each emission overwrites the
     * fields and reassigns the plusTard listener. Stored links have their prefix stripped for
     * display, so a stored value of the facebook prefix followed by "mypage" shows just "mypage".
     */
    private fun populateUserInfo(accessor: UserAccessor?) {
        accessor?.let {

            description.editText?.setText(it.vendorInfos?.about)
            address.editText?.setText(it.vendorInfos?.physical_address)

            plusTard.visibility = View.VISIBLE

            user = it

            if(!it.vendorInfos?.facebook.isNullOrBlank()) {
                // The !! relies on the isNullOrBlank check on the line above.
                facebook.editText?.setText(it.vendorInfos?.facebook!!.removePrefix(getString(R.string.prefix_facebook)))
            }

            if(!it.vendorInfos?.instagram.isNullOrBlank()) {
                instagram.editText?.setText(it.vendorInfos?.instagram!!.removePrefix(getString(R.string.prefix_instagram)))
            }

            if(!it.vendorInfos?.website.isNullOrBlank()) {
                web.editText?.setText(it.vendorInfos?.website!!.removePrefix(getString(R.string.prefix_https) ).removePrefix("http://"))
            }

            if(!isAfterPurchase)
                // After a purchase, the lambda captures this accessor, which
                // onPlusTardAfterPurchaseClick then serializes and passes to the dialog.
                plusTard.setOnClickListener(this::onPlusTardClick)
            else
                plusTard.setOnClickListener { v -> onPlusTardAfterPurchaseClick(it, v) }

        }
    }

    /**
     * Clears only the five text layouts. The categoryEmpty error set by isFormValid is not reset
     * here.
     */
    fun _cleanErrors() {
        description.error = null
        address.error = null
        facebook.error = null
        instagram.error = null
        web.error = null
    }

    /**
     * Returns null for an empty field, so an unused link is sent as null rather than as a bare
     * prefix. Otherwise the prefix is prepended to the typed text.
     */
    fun _getFacebookString() : String? {
        val fbLength = facebook.editText?.text?.length ?: 0
        if(fbLength > 0 )
            return "${getString(R.string.prefix_facebook)}${facebook.editText?.text}"
        else
            return null
    }

    fun _getInstagramString() : String? {
        val igLength = instagram.editText?.text?.length ?: 0
        if(igLength > 0 )
            return "${getString(R.string.prefix_instagram)}${instagram.editText?.text}"
        else
            return null
    }

    fun _getWebString() : String? {
        val webLength = web.editText?.text?.length ?: 0
        if(webLength > 0 )
            return "${getString(R.string.prefix_https)}${web.editText?.text}"
        else
            return null
    }

    /**
     * Checks every field instead of stopping at the first failure, so all invalid fields are
     * marked in one pass. It returns true only if no error was set.
     */
    private fun isFormValid() : Boolean {

        _cleanErrors()

        var hasErrors = false

        // If editText is null, the comparison is null == 0, which is false, so no required error
        // is shown.
        if(description.editText?.text?.length == 0) {
            description.error = getString(R.string.error_field_required)
            hasErrors = true
        }

        val nbCar = description.editText?.text?.length ?: 0
        // An over-long text replaces the required message. For example, 501 characters gives the
        // 500-character error.
        if(nbCar > 500) {
            description.error = getString(R.string.error_max_caracteres, 500)
            hasErrors = true
        }

        val webString = _getWebString()

        // find() succeeds if any part of the string looks like a URL, so the whole string does not
        // need to match.
        if(!webString.isNullOrEmpty()
                && !Patterns.WEB_URL.matcher(webString).find()) {

            web.error = getString(R.string.error_http_invaide)
            hasErrors = true
        }

        val fbString = _getFacebookString()
        if(!fbString.isNullOrEmpty() && !Regex("https?://www.facebook.com/.+$").matches(fbString) ) {

            facebook.error = getString(R.string.error_format_facebook_lien)
            hasErrors = true
        }

        val igString = _getInstagramString()
        if(!igString.isNullOrEmpty() && !Regex("https?://www.instagram.com/.+$").matches(igString) ) {

            instagram.error = getString(R.string.error_format_instagram_lien)
            hasErrors = true
        }


        // The cast depends on the CategoryChipAdapter assigned in onViewCreated. An empty
        // selection puts the error on the placeholder field.
        val categoryList = (category.adapter as CategoryChipAdapter).getCategoryList()
        if(categoryList.isEmpty()) {
            categoryEmpty.error = getString(R.string.selection_one_category)
            hasErrors = true
        }



        return !hasErrors
    }

    private fun onPlusTardClick(v: View) {
        activity?.finish()
    }

    /**
     * The whole accessor is serialized with Gson and passed to the dialog along with the phone
     * number and the after-purchase flag.
     */
    private fun onPlusTardAfterPurchaseClick(accessor: UserAccessor, v:View) {
        val phone = accessor.telephone

        val fragment = AccountVerificationDialog.newInstance(
            phone,
            Gson().toJson(accessor),
            isAfterPurchase)
        fragment.isCancelable = true
        fragment.showAllowingStateLoss(activity?.supportFragmentManager, this.TAG)

    }

    /**
     * ERROR shows a toast. LOADING swaps the save label for the spinner. Any other status counts
     * as success.
     */
    private fun handleSaveResult(resource: Resource<Boolean>) {

        if(resource.status == ResourceState.ERROR){
            Toast.makeText(requireContext(), getString(R.string.error_occured), Toast.LENGTH_SHORT).show()
        } else if (resource.status == ResourceState.LOADING) {
            textSaveButton.visibility = View.INVISIBLE
            loading.visibility = View.VISIBLE
        }
        else {

            if(isAfterPurchase) {

                user?.let {
                    val phone = it.telephone

                    // This path serializes the resource rather than the user, unlike
                    // onPlusTardAfterPurchaseClick. Only the phone number comes from user.
                    val fragment = AccountVerificationDialog.newInstance(
                        phone,
                        Gson().toJson(resource),
                        isAfterPurchase)
                    fragment.isCancelable = true
                    fragment.showAllowingStateLoss(activity?.supportFragmentManager, this.TAG)


                }

            } else {
                // RESULT_OK lets the calling activity know the profile was saved before this
                // screen closes.
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }


        }
    }

    /**
     * A null or empty list shows the placeholder field and hides the chips. Only a non-empty list
     * is pushed into the adapter.
     */
    private fun updateCategoryList(adapter: CategoryChipAdapter, list: List<CategoryAccessor>?){

        if (list == null
                || list.isEmpty()) {
            categoryEmpty.visibility = View.VISIBLE
            category.visibility = View.GONE

        } else {

            categoryEmpty.visibility = View.GONE
            category.visibility = View.VISIBLE

            adapter.setData(list)
        }
    }

    private fun onCloseDialogClick(v:View) {
        activity?.finish()
    }

    /**
     * These SearchInterfaceInteraction callbacks are empty here. The chip list is fed only by
     * getSelectedCategoriesLiveData.
     */
    override fun showPickCategoryDialog(
        step: Int,
        idCategory: String?,
        offertType: List<OfferTypeSelection>?
    ) {

    }

    /**
     * The tag is the fragment's class string, so a second dialog of the same class is not added
     * while one is present, unless allowMultiples is true. commitNow applies the change
     * synchronously. With no activity, nothing happens.
     */
    private fun showDialogFragment(fragment: DialogFragment, allowMultiples:Boolean = false) {

        val ft = activity?.supportFragmentManager
            ?.beginTransaction()

        val tag = fragment.javaClass.toString()

        val prev = activity?.supportFragmentManager
            ?.findFragmentByTag(tag)
        if (prev == null || allowMultiples) {

            ft?.add(fragment, tag)
            ft?.commitNow()
        }
    }

    override fun onCategorySelected(category: CategoryAccessor?) {

    }

    override fun onChildCategorySelected(
        childCategory: CategoryAccessor?,
        parentCategory: CategoryAccessor?
    ) {
    }

    override fun onSortSelected(sort: String?) {

    }

    // region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // requireArguments throws if there are no arguments, so create instances through
        // newInstance.
        super.onCreate(savedInstanceState)
        // Arguments
        isAfterPurchase = requireArguments().getBoolean(EXTRA_IS_AFTERPURCHASE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pro_info_form, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These are the states before user info arrives. plusTard becomes visible only once
        // populateUserInfo receives a non-null user.
        plusTard.visibility = View.GONE
        textSaveButton.visibility = View.VISIBLE
        loading.visibility = View.GONE

        if(isAfterPurchase){
            // The builder starts empty, so start is 0 and the underline covers the whole appended
            // label. SpannedString makes an immutable copy.
            plusTard.text = SpannedString(SpannableStringBuilder().apply {
                val spannable = UnderlineSpan()
                var start = length
                append(getString(R.string.str_plus_tard))
                setSpan(spannable, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            })
            // After a purchase, the close button is hidden and plusTard opens the verification
            // dialog instead.
            close_dialog.visibility = View.GONE
        } else {
            plusTard.text = SpannedString(SpannableStringBuilder().apply {
                val spannable = UnderlineSpan()
                var start = length
                append(getString(R.string.close))
                setSpan(spannable, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            })

            close_dialog.setOnClickListener(this::onCloseDialogClick)
        }


        saveButton.setOnClickListener(this::onSaveClick)

        // Setup fields
        description.editText?.addTextChangedListener(object : TextWatcher {
            // Clears the field's error as soon as the user edits it, so stale messages do not stay
            // after a correction.
            override fun afterTextChanged(s: Editable?) {
                description.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        address.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                address.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        facebook.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                facebook.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        instagram.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                instagram.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // The placeholder stays visible until the selected-categories LiveData emits a non-empty
        // list.
        categoryEmpty.visibility = View.VISIBLE
        category.visibility = View.GONE

        categoryEmpty.editText?.setOnClickListener(this::onCategoryFieldClick)
        categoryEmpty.setOnClickListener(this::onCategoryEmptyClick)

        val fManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW)

        category.layoutManager = fManager
        // Clicking the chip list opens the category selector. All three entry points pass an empty
        // list to newInstance.
        val adapter = CategoryChipAdapter(requireContext()) {

            showDialogFragment(CategorySelectorFragment.newInstance(emptyList()))
        }

        category.adapter = adapter

        // The observers are bound to viewLifecycleOwner, so they stop before the views they touch
        // are destroyed.
        viewModel.getUserAvailableLiveData().observe(viewLifecycleOwner, Observer<UserAccessor?> {
            populateUserInfo(it)
        })

        viewModel.getSuccessSavedProfileLiveData().observe(viewLifecycleOwner, Observer<Resource<Boolean>> {
            handleSaveResult(it)
        })

        viewModel.getSelectedCategoriesLiveData().observe(viewLifecycleOwner, Observer<List<CategoryAccessor>> {
            updateCategoryList(adapter, it)
        })

        // The load is requested after the observers are registered, so its result reaches
        // populateUserInfo.
        viewModel.getUserInfo()


    }

    private fun onCategoryFieldClick(v: View) {
        showDialogFragment(CategorySelectorFragment.newInstance(emptyList()))
    }

    private fun onCategoryEmptyClick(v: View) {
        showDialogFragment(CategorySelectorFragment.newInstance(emptyList()))
    }


    /**
     * Only a valid form reaches modifyInfoPro. Its progress comes back through
     * getSuccessSavedProfileLiveData into handleSaveResult.
     */
    private fun onSaveClick(v: View) {

        if(isFormValid()) {

            viewModel.modifyInfoPro(
                description.editText?.text.toString(),
                address.editText?.text.toString(),
                _getFacebookString(),
                _getInstagramString(),
                _getWebString()
            )

        }
    }


    companion object {

        /**
         * This argument key is written by newInstance and read in onCreate.
         */
        const val EXTRA_IS_AFTERPURCHASE = "EXTRA_IS_AFTERPURCHASE"

        /**
         * Always sets the arguments bundle that onCreate requires.
         */
        fun newInstance(isAfterPurchase: Boolean): ProInfoFormFragment {
            val fragment = ProInfoFormFragment()
            val args = Bundle()
            args.putBoolean(EXTRA_IS_AFTERPURCHASE, isAfterPurchase)
            fragment.arguments = args
            return fragment
        }
    }
}
