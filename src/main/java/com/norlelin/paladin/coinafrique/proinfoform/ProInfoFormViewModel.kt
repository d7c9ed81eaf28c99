/*
 * Drives a form for editing a vendor's professional profile. It loads the signed-in user's private
 * profile and marks the categories already on that profile as selected. It then loads the full
 * category list and merges those selections into it. The merged list and its selected subset are
 * posted to observers, and toggling a category updates both while capping selections at three.
 * Saving sends the selected numeric ids and the text fields to the users repository in a
 * background coroutine and reports loading, success or error.
 */
package com.norlelin.paladin.coinafrique.proinfoform

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.entity.Category
import com.norlelin.paladin.coinafrique.data.room_repository.CategoriesRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProInfoFormViewModel(
    private val accountUtils: IAccountUtils,
    private val usersRepository: UsersRepositoryInt,
    private val categoriesRepository: CategoriesRepositoryInt
) : ViewModel() {

    companion object {
        val TAG: String = ProInfoFormViewModel::class.java.simpleName

    }

    /**
     * Posts the loaded profile, or null when loading fails.
     */
    private val userAvailable = SingleLiveEvent<UserAccessor?>()
    /**
     * Working list shared by loading, toggling and saving; it is reassigned as a whole on each
     * load, so selection state lives only in its items.
     */
    private var categoryItems = mutableListOf<CategoryAccessorSelected>()
    private val selectedCategories = SingleLiveEvent<List<CategoryAccessor>>()
    private val categoriesEvent = SingleLiveEvent<List<CategoryAccessorSelected>>()
    private val successSavedProfile = SingleLiveEvent<Resource<Boolean>>()

    /**
     * Set only by a successful profile load; reading it earlier throws, and modifyInfoPro's catch
     * turns that into an error result.
     */
    private lateinit var _user: UserAccessor

    /**
     * Rebuilds the list from the loaded categories, carrying each item's selected flag over by
     * matching id; status is unused. A selection whose id is absent from the new list is dropped,
     * so with ids 1 and 5 selected and categories 1, 2, 3 loaded, only 1 stays selected. A null
     * list changes and posts nothing.
     */
    private fun onCategoriesLoaded(categories: List<CategoryAccessor>?, status: Int) {
        if (categories == null) return

        categoryItems = categories.map { categoryAccessor ->
            val matchingIndex = categoryItems.indexOfFirst { it.category.id == categoryAccessor.id }
            val existing = categoryItems.getOrNull(matchingIndex)
            val isSelected = existing?.selected ?: false

            CategoryAccessorSelected(
                category = categoryAccessor,
                selected = isSelected
            )
        }.toMutableList()

        categoriesEvent.postValue(categoryItems)

        val newSelections = categoryItems.filter { it.selected }
        selectedCategories.postValue(newSelections.map { it.category })
    }

    fun getCategories() {
        categoriesRepository.getCategories { categories, state ->
            onCategoriesLoaded(categories, state)
        }
    }

    fun getCategoriesLiveData(): LiveData<List<CategoryAccessorSelected>> {
        return categoriesEvent
    }

    fun getSelectedCategoriesLiveData(): LiveData<List<CategoryAccessor>> {
        return selectedCategories
    }

    fun getSuccessSavedProfileLiveData(): LiveData<Resource<Boolean>> {
        return successSavedProfile
    }

    fun getUserAvailableLiveData(): LiveData<UserAccessor?> {
        return userAvailable
    }


    fun getUserInfo() {

        usersRepository.getPrivateProfile(accountUtils.userId, false, object : UsersRepositoryInt.LoadUserCallback {
            override fun onUserLoaded(user: UserAccessor) {
                this@ProInfoFormViewModel._user = user

                // Seeds the list with the profile's saved categories, all selected and with ids
                // turned into strings, so the next category load can match and keep them; no
                // vendor info gives an empty list.
                categoryItems = user.vendorInfos?.categories?.map { favoriteCategory ->
                    CategoryAccessorSelected(
                        category = Category().apply {
                            id = favoriteCategory.id.toString()
                            name = favoriteCategory.name
                        },
                        selected = true
                    )
                }?.toMutableList() ?: mutableListOf()

                // Must follow the seeding above, otherwise the merge in onCategoriesLoaded finds
                // no selections to keep.
                getCategories()

                userAvailable.postValue(user)
                // Cleared only after a successful load; the error path leaves the flag unchanged.
                accountUtils.refreshPrivateProfile = false
            }

            override fun errorLoading(code: Int, state: Int) {
                userAvailable.postValue(null)
            }
        })
    }


    fun modifyInfoPro(
        description: String,
        address: String,
        facebook: String?,
        instagram: String?,
        website: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            successSavedProfile.postValue(Resource.loading())
            try {
                // Ids that do not parse as integers are left out of the request without notice.
                val selectedCategoryIds = categoryItems.filter { it.selected }
                    .mapNotNull { it.category.id.toIntOrNull() }

                // Missing social links are sent as empty strings, and the profile counts as new
                // when the loaded user has no vendor info.
                val response = usersRepository.updateInfoPro(
                    description = description,
                    category = selectedCategoryIds,
                    address = address,
                    facebook = facebook.orEmpty(),
                    instagram = instagram.orEmpty(),
                    website = website.orEmpty(),
                    isNew = _user.vendorInfos == null
                )

                // Any non-null response counts as success; a null one gives success(false) rather
                // than an error.
                successSavedProfile.postValue(Resource.success(response != null))
            } catch (e: Exception) {
                successSavedProfile.postValue(Resource.error(0))
            }
        }
    }


    /**
     * Toggles the category with the same id, then posts the updated list and selection. With three
     * already selected, tapping an unselected fourth returns early and posts nothing, while
     * tapping a selected one still deselects it. An unknown id changes nothing but still reposts
     * the current state.
     */
    fun onCategoriesSelected(categorySelected: CategoryAccessor){
        var currentSelection =  categoryItems.firstOrNull { it.category.id == categorySelected.id }

            var index = categoryItems.indexOfFirst { it.category.id == categorySelected.id }
            if (index != -1) {
                // At most three categories may be selected at once
                if (categoryItems.filter { it.selected }.size >= 3 && currentSelection?.selected == false) {
                    return
                }
                categoryItems.removeAt(index)
                // The stored item is replaced by the passed object, so that position now holds the
                // caller's instance with the flag flipped.
                categoryItems.add(index, CategoryAccessorSelected(category = categorySelected, selected = !(currentSelection?.selected ?: false)))
            }


        categoriesEvent.postValue(categoryItems)


        var newSelections = categoryItems.filter { it.selected }
        selectedCategories.postValue(newSelections.map { it.category })
    }




}
