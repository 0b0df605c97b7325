package com.elrimex.elrimex.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the older single-purpose screens (the local image picker): a plain
 * activity whose lifecycle methods (onCreate, onResume, onPause, onDestroy) its subclasses
 * override and chain to.
 */
public abstract class AbstructCommonActivity extends AppCompatActivity {
}
