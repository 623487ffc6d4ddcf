package com.draratix.mobile.ui.more.root;

import app.model.SecuritySettingsFragment;

/**
 * The shell's More tab: the More menu on fragment_more (ActivityDetailBinding), whose rows and their
 * screens are set up by SecuritySettingsFragment; MoreActivity shows the same menu on its own.
 */
public class MoreFragment extends SecuritySettingsFragment {
}
