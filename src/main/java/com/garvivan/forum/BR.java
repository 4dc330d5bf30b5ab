package com.garvivan.forum;

/**
 * Variable ids of the data binding layouts. The numbers are the ones the code uses directly
 * (getViewModelId() returning 4, ItemBinding.of(BR.vm, ...)) and the ones DataBinderMapperImpl names.
 */
public class BR {
    public static final int _all = 0;

    public static final int searchTabBarVM = 1;

    public static final int viewModel = 2;

    public static final int viewModelChild = 3;

    public static final int vm = 4;
}
