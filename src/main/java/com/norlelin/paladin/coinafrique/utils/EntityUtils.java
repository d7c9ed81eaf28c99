/*
 * Builds app entities from JSON with Gson and looks them up in cached or bundled data. Ads and
 * generic resources are parsed with an exclusion strategy that drops any field whose name is also
 * declared in an ancestor class, so Gson never sees the same name twice in one class hierarchy.
 * Countries and categories use a plain Gson. Lookups by code, name, id or specialized-ad value
 * scan either the country list held by CacheMemory or lists parsed from the raw resources
 * categories and countries, and return null, or -1 for an index, when nothing matches.
 * updateAdContact sends an API call only when connectivity is reported.
 */
package com.norlelin.paladin.coinafrique.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent;
import com.norlelin.paladin.coinafrique.boost.data.UpdateContactResponse;
import com.norlelin.paladin.coinafrique.data.CacheMemory;
import com.norlelin.paladin.coinafrique.data.data_accessors.CountryAccessor;
import com.norlelin.paladin.coinafrique.data.entity.Ad;
import com.norlelin.paladin.coinafrique.data.entity.Category;
import com.norlelin.paladin.coinafrique.data.entity.ChildCategory;
import com.norlelin.paladin.coinafrique.data.entity.Country;
import com.norlelin.paladin.coinafrique.data.entity.Currency;
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.koin.core.qualifier.QualifierKt;
import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EntityUtils {

    // Skips fields that are also declared in a superclass
    private static class SuperclassExclusionStrategy implements ExclusionStrategy {

        /**
         * Returns null instead of throwing when the class does not declare the field itself, so
         * the caller can keep walking up the hierarchy.
         */
        private Field findDeclaredField(Class<?> c, String name) {
            try {
                return c.getDeclaredField(name);
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Walks every ancestor until getSuperclass returns null, checking only the fields each
         * ancestor declares directly, so a name is found at whichever level declares it.
         */
        private boolean hasFieldInSuperclass(Class<?> c, String name) {
            Class<?> superclass = c.getSuperclass();
            while (superclass != null) {
                Field superField = findDeclaredField(superclass, name);
                if (superField != null) {
                    return true;
                }
                superclass = superclass.getSuperclass();
            }
            return false;
        }

        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // Example: if class B and its superclass A both declare a field x, then B.x is skipped
            // and A.x is kept, because walking up from A finds no further x.
            String declaredFieldName = f.getName();
            Class<?> declaringClass = f.getDeclaringClass();
            return hasFieldInSuperclass(declaringClass, declaredFieldName);
        }

        /**
         * Whole classes are never excluded; only individual fields are filtered.
         */
        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }

    /**
     * These statics are built when the class is first initialized, and each one calls
     * createChildrenCategories with a specialized-ad value of 0 or 1.
     */
    static Category electronicsCategory = createCategory(String.valueOf(10),
            "Electronique", String.valueOf(0),
            null, null, 0, createChildrenCategories(0));

    static Category vehiclesCategory = createCategory(String.valueOf(3),
            "Vehicles", String.valueOf(0),
            null, null, 1, createChildrenCategories(1));

    /**
     * The buffer is sized by available() and filled by a single read, then decoded as UTF-8; the
     * application context comes from CoinAfriqueApplication.instance.
     */
    private static String readRawResource(@RawRes int resource) throws IOException {
        InputStream inputStream = CoinAfriqueApplication.instance.getContext().getResources().openRawResource(resource);

        int size = inputStream.available();
        byte[] buffer = new byte[size];
        inputStream.read(buffer);
        inputStream.close();

        return new String(buffer, "UTF-8");
    }

    /**
     * Parses a JSON array into Ad objects with the superclass exclusion strategy applied in both
     * directions; the anonymous TypeToken keeps the ArrayList<Ad> element type that erasure would
     * otherwise lose.
     */
    public static List<Ad> createAds(String result) {
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.addDeserializationExclusionStrategy(new SuperclassExclusionStrategy());
        gsonBuilder.addSerializationExclusionStrategy(new SuperclassExclusionStrategy());
        final Gson parser = gsonBuilder.create();
        return parser.fromJson(result, new TypeToken<ArrayList<Ad>>() {
        }.getType());
    }

    /**
     * Copies the varargs into a new ArrayList, so callers can add to or remove from the result.
     */
    public static List<Category> createCategories(Category... categoryList) {
        List<Category> categoryListAsList = new ArrayList<>();
        categoryListAsList.addAll(Arrays.asList(categoryList));
        return categoryListAsList;
    }

    public static Category createCategory(@NonNull String id, String name, String parentId, String iconUrl, String spotColor, int specializedAd, ArrayList<ChildCategory> childrenCategories) {
        Category category = new Category();
        return category;
    }

    public static ChildCategory createChildCategory(String id, String name, String parentId, String iconUrl, int ordering) {
        return new ChildCategory(id, name, parentId, iconUrl, ordering);
    }

    /**
     * Returns three hardcoded child categories for specializedAd 0 or 1, and an empty list for any
     * other value because the switch has no default branch; in case 1 the ordering values are 0,
     * 102 and 101.
     */
    public static ArrayList<ChildCategory> createChildrenCategories(int specializedAd) {
        ArrayList<ChildCategory> childrenCategories = new ArrayList<>();
        switch (specializedAd) {
            case 0:
                childrenCategories.clear();

                ChildCategory tvScreensCategory = createChildCategory(String.valueOf(54), String.valueOf(0),
                        "Télévision et Ecrans", "https://api.classifieds.example/v1/categorie_illustrations/20180103162927.png",
                        0);

                ChildCategory phonesTabletsCategory = createChildCategory(String.valueOf(52), String.valueOf(0),
                        "Téléphones et tablettes", "https://api.classifieds.example/v1/categorie_illustrations/20180103162718.png",
                        0);


                ChildCategory computersCategory = createChildCategory(String.valueOf(43), String.valueOf(0),
                        "Ordinateurs", "https://api.classifieds.example/v1/categorie_illustrations/20180103162738.png",
                        0);

                childrenCategories.add(tvScreensCategory);
                childrenCategories.add(phonesTabletsCategory);
                childrenCategories.add(computersCategory);
                break;
            case 1:
                childrenCategories.clear();

                ChildCategory equipmentCategory = createChildCategory(String.valueOf(58), String.valueOf(0),
                        "Equipements & Accessoires", "https://api.classifieds.example/v1/categorie_illustrations/20180103162501.png",
                        0);

                ChildCategory motorbikesCategory = createChildCategory(String.valueOf(47), String.valueOf(0),
                        "Motos & Scooters", "https://api.classifieds.example/v1/categorie_illustrations/20180103162359.png",
                        102);


                ChildCategory trucksBusesCategory = createChildCategory(String.valueOf(46), String.valueOf(0),
                        "Camions & Bus", "https://api.classifieds.example/v1/categorie_illustrations/20180103162421.png",
                        101);
                childrenCategories.add(equipmentCategory);
                childrenCategories.add(motorbikesCategory);
                childrenCategories.add(trucksBusesCategory);
                break;
        }
        return childrenCategories;
    }

    /**
     * Uses a plain Gson with no exclusion strategy to parse a JSON array of countries.
     */
    public static List<Country> createCountries(String result) {
        final Gson parser = new GsonBuilder().create();
        return parser.fromJson(result, new TypeToken<ArrayList<Country>>() {
        }.getType());
    }

    public static Country createCountry(@NonNull int id, String code, String name, String zipCode, Currency currency) {
        return new Country(id, code, name, zipCode, currency);
    }

    public static Currency createCurrency(@NonNull String code, String name) {
        return new Currency(code, name);
    }

    public static Ad createSingleAd(String result) {
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.addDeserializationExclusionStrategy(new SuperclassExclusionStrategy());
        gsonBuilder.addSerializationExclusionStrategy(new SuperclassExclusionStrategy());
        final Gson parser = gsonBuilder.create();
        return parser.fromJson(result, Ad.class);
    }

    /**
     * Deserializes into whatever type ResourceGenerator produces for cls, using the same exclusion
     * strategy as the Ad parsers.
     */
    public static <T> T generateSingleResource(String result, Class<T> cls) {
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.addDeserializationExclusionStrategy(new SuperclassExclusionStrategy());
        gsonBuilder.addSerializationExclusionStrategy(new SuperclassExclusionStrategy());
        final Gson parser = gsonBuilder.create();
        return parser.fromJson(result, new ResourceGenerator<>(cls).getType());
    }

    /**
     * Matches id against each cached country's code ignoring case, not against its numeric id, so
     * it searches the same way as getCountryFromCode.
     */
    @Nullable
    public static Country getCachedCountryFromId(String id) {
        List<Country> countries = CacheMemory.getCachedCountries();
        for (Country country : countries) {
            if (id.equalsIgnoreCase(country.getCode())) {
                return country;
            }
        }
        return null;
    }

    /**
     * Returns the first element whose name equals name ignoring case, or null if none does; the
     * element itself is returned, typed as CountryAccessor.
     */
    public static CountryAccessor getCountryByName(List<? extends CountryAccessor> pCountries, String name) {
        for (int i = 0; i < pCountries.size(); i++) {
            if (name.equalsIgnoreCase(pCountries.get(i).getName())) {
                return pCountries.get(i);
            }
        }
        return null;
    }

    @Nullable
    public static Country getCountryFromCode(String countryCode) {
        List<Country> countries = CacheMemory.getCachedCountries();
        for (Country country : countries) {
            if (countryCode.equalsIgnoreCase(country.getCode())) {
                return country;
            }
        }
        return null;
    }

    /**
     * Parses the raw categories resource again on every call, then returns the first category
     * whose specialized-ad value matches.
     */
    public static Category getDefaultRawCategory(int specializedAdId) {
        final List<Category> categories = getRawCategories();
        for (Category category : categories) {
            if (specializedAdId == category.getSpecializedAd()) {
                return category;
            }
        }
        return null;
    }

    /**
     * Returns the list position of the cached country with this numeric id, not the id itself, or
     * -1 if no cached country has it.
     */
    public static int getIndexFromCountry(int id) {
        for (int i = 0; i < CacheMemory.getCachedCountries().size(); i++) {
            if (CacheMemory.getCachedCountries().get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * An IOException is printed and turned into an empty immutable list, so callers never have to
     * handle that exception.
     */
    public static List<Category> getRawCategories() {
        String rawCategories = null;
        try {
            rawCategories = readRawResource(R.raw.categories);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rawCategories != null ? createCategories(rawCategories) : Collections.<Category>emptyList();
    }

    /**
     * Exact, case-sensitive match on id against categories parsed fresh from the raw resource.
     */
    public static Category getRawCategory(String categoryId) {
        final List<Category> categories = getRawCategories();
        for (Category category : categories) {
            if (categoryId.equals(category.getId())) {
                return category;
            }
        }
        return null;
    }

    public static List<Country> getRawCountries() {
        String rawCountries = null;
        try {
            rawCountries = readRawResource(R.raw.countries);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return rawCountries != null ? createCountries(rawCountries) : Collections.<Country>emptyList();
    }

    /**
     * Searches the cached countries, not the raw resource, comparing both codes after lowercasing
     * them.
     */
    public static Country getRawCountry(String code) {
        List<Country> countries = CacheMemory.getCachedCountries();
        for (Country country : countries) {
            if (code.toLowerCase().equals(country.getCode().toLowerCase())) {
                return country;
            }
        }
        return null;
    }

    /**
     * Falls back to the bundled raw countries only when the cache is empty; a non-empty cache that
     * lacks the code returns null without consulting the raw file.
     */
    public static Country getRawCountryFromCode(String code) {
        if (CacheMemory.getCachedCountries().isEmpty()) {
            List<Country> countries = getRawCountries();
            for (Country country : countries) {
                if (code.equalsIgnoreCase(country.getCode())) {
                    return country;
                }
            }
            return null;
        }

        List<Country> countries = CacheMemory.getCachedCountries();

        for (Country country : countries) {
            if (code.equalsIgnoreCase(country.getCode())) {
                return country;
            }
        }
        return null;
    }

    /**
     * Overload that takes a JSON string, distinct from the varargs version above; getRawCategories
     * uses this one.
     */
    public static List<Category> createCategories(String result) {
        final Gson parser = new GsonBuilder().create();
        return parser.fromJson(result, new TypeToken<ArrayList<Category>>() {
        }.getType());
    }

    /**
     * Any exception while copying the accessor's values is logged as non-fatal and yields null, so
     * callers must handle a null result.
     */
    public static Country toCountry(@NonNull CountryAccessor pCountry) {
        try {
            return createCountry(pCountry.getId(), pCountry.getName(), pCountry.getCode(), pCountry.getZipCode(), pCountry.getCurrency());
        } catch (Exception e) {
            CrashlyticsEvent.logNonFatalException(e);
            return null;
        }
    }

    /**
     * Does nothing when offline; otherwise it fetches the API service registered under the
     * qualifier withoutBroadcast and enqueues the request asynchronously, returning before any
     * response arrives.
     */
    public static void updateAdContact(String phoneNumber) {
        INetworkUtils networkUtils = KoinJavaComponent.get(INetworkUtils.class);
        if (networkUtils.checkConnectivity()) {
            CoinAfriqueAPIServiceV2 mCoinAfriqueAPIService = KoinJavaComponent.get(CoinAfriqueAPIServiceV2.class, QualifierKt.named("withoutBroadcast"));
            final Call<UpdateContactResponse> responseCall = mCoinAfriqueAPIService.updateAdContactNumber(phoneNumber);
            responseCall.enqueue(new Callback<UpdateContactResponse>() {
                @Override
                public void onResponse(Call<UpdateContactResponse> call, Response<UpdateContactResponse> response) {
                }

                @Override
                public void onFailure(Call<UpdateContactResponse> call, Throwable t) {
                }
            });
        }
    }
}
