package com.elrimex.elrimex;

import androidx.databinding.BindingBuildInfo;

/**
 * This class has no functionality. It is here only to trigger the annotation processor of
 * data binding.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
