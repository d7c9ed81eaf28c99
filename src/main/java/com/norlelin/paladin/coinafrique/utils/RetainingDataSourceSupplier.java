package com.norlelin.paladin.coinafrique.utils;

import com.facebook.common.internal.Supplier;
import com.facebook.datasource.DataSource;

/**
 * Fresco's retaining supplier under the name the image views use: the controller keeps this
 * supplier, and each setSupplier call swaps the image it loads without rebuilding the controller.
 */
public class RetainingDataSourceSupplier<T> extends com.facebook.datasource.RetainingDataSourceSupplier<T> {

    public void setSupplier(Supplier<DataSource<T>> supplier) {
        replaceSupplier(supplier);
    }
}
