/*
 * An empty activity built on BaseActivity; the opening screen's Start button opens it.
 */
package com.minebex.photoeditor.mirror.activities;

import unnamed.BaseActivity;

public class MainActivity extends BaseActivity {
}
