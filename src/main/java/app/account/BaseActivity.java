package app.account;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.draratix.mobile.R;

/**
 * Base of the View screens: the screen's model comes from createViewModel (or the older names the
 * screens override) through BaseActivity2; sets up the layout's toolbar and keeps a sticky
 * call-to-action bar under the content (setStickyCta) whose primary button calls onStickyCTAClick.
 */
public abstract class BaseActivity<T extends MathUtils> extends BaseActivity2<T> {

    public enum ButtonStyle { NONE, PRIMARY, SECONDARY, TERTIARY }

    public enum ToolbarMode { NONE, BACK, CLOSE }

    public LinearLayout stickyCta;
    public Button stickyCtaButton;
    public Button stickyCtaSecondaryButton;

    /** The screen's model, built once in onCreate (BaseActivity2): createViewModel or the older names. */
    @Override
    public T getViewModel() {
        return createViewModel();
    }

    protected T createViewModel() {
        return createPresenter();
    }

    protected T createPresenter() {
        return createViewState();
    }

    protected T createViewState() {
        return createState();
    }

    protected T createState() {
        return createUtils();
    }

    protected T createUtils() {
        return null;
    }

    /** Uses the layout's toolbar (R.id.toolbar) as the action bar, with the up arrow. */
    public void setupToolbar() {
        setupToolbar(findViewById(R.id.toolbar));
    }

    /** Uses this toolbar as the action bar, with the up arrow (before the layout holding it is the content). */
    public void setupToolbar(Toolbar toolbar) {
        if (toolbar != null && getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public void setupActionBar() {
        setupToolbar();
    }

    public void setUpToolbar() {
        setupToolbar();
    }

    public void setUpStickyCta(ButtonStyle style, String primaryText, String secondaryText) {
        setStickyCta(style, primaryText, secondaryText);
    }

    public void setupViews() {
        setupToolbar();
    }

    public void initializeLayout() {
        setupToolbar();
    }

    public void setupStickyCta(ButtonStyle style, String primaryText, String secondaryText) {
        setStickyCta(style, primaryText, secondaryText);
    }

    public void configureStickyButton(ButtonStyle style, String primaryText, String secondaryText) {
        setStickyCta(style, primaryText, secondaryText);
    }

    /** The sticky call-to-action bar under the names the AutoPay screens use. */
    public void addStickyCTAContainer() {
        setupToolbar();
    }

    public void addLeftIcon(ButtonStyle style, String primaryText, String secondaryText) {
        setStickyCta(style, primaryText, secondaryText);
    }

    public void setStickyCTAButtonEnabled(boolean enabled) {
        setStickyButtonEnabled(enabled);
    }

    public void setSubmitEnabled(boolean enabled) {
        setStickyButtonEnabled(enabled);
    }

    public void updateSaveState(boolean enabled) {
        setStickyButtonEnabled(enabled);
    }

    /** ToolbarMode.NONE hides the action bar; BACK and CLOSE show it with that icon; then the sticky bar. */
    public void preparePage(ToolbarMode mode, String primaryText, String secondaryText) {
        setupToolbar();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (mode == ToolbarMode.NONE) {
                actionBar.hide();
            } else if (mode == ToolbarMode.CLOSE) {
                actionBar.setHomeAsUpIndicator(R.drawable.ic_close);
            }
        }
        setStickyCta(primaryText == null ? ButtonStyle.NONE : ButtonStyle.PRIMARY, primaryText, secondaryText);
    }

    /** Shows the sticky call-to-action with these texts, or hides it for ButtonStyle.NONE. */
    public void setStickyCta(ButtonStyle style, String primaryText, String secondaryText) {
        ensureStickyCta();
        boolean show = style != null && style != ButtonStyle.NONE;
        stickyCta.setVisibility(show ? View.VISIBLE : View.GONE);
        stickyCtaButton.setText(primaryText);
        stickyCtaButton.setVisibility(show && primaryText != null ? View.VISIBLE : View.GONE);
        // TERTIARY's second text is a note over the button (the toolbar layout's subtitle), not a button. The
        // subtitle is set only when its text changes: a wrap_content TextView's setText asks for a new layout.
        android.widget.TextView note = findViewById(R.id.ring_container_subtitle);
        boolean asNote = style == ButtonStyle.TERTIARY && note != null;
        String noteText = asNote && secondaryText != null ? secondaryText : "";
        if (note != null && !noteText.contentEquals(note.getText())) note.setText(noteText);
        stickyCtaSecondaryButton.setText(secondaryText);
        stickyCtaSecondaryButton.setVisibility(show && !asNote && secondaryText != null ? View.VISIBLE : View.GONE);
    }

    public void setStickyButton(ButtonStyle style, String primaryText, String secondaryText) {
        setStickyCta(style, primaryText, secondaryText);
    }

    public void setToolbarAction(ButtonStyle style, String primaryText, String secondaryText) {
        setStickyCta(style, primaryText, secondaryText);
    }

    public void setFooterButton(ButtonStyle style, String primaryText, String secondaryText) {
        setStickyCta(style, primaryText, secondaryText);
    }

    public void setCtaEnabled(boolean enabled) {
        setStickyButtonEnabled(enabled);
    }

    public void setStickyButtonEnabled(boolean enabled) {
        ensureStickyCta();
        stickyCtaButton.setEnabled(enabled);
    }

    public void setStickyCtaEnabled(boolean enabled) {
        setStickyButtonEnabled(enabled);
    }

    public void setActionEnabled(boolean enabled) {
        setStickyButtonEnabled(enabled);
    }

    public void setButtonEnabled(boolean enabled) {
        setStickyButtonEnabled(enabled);
    }

    public void setNavigationEnabled(boolean enabled) {
        setStickyButtonEnabled(enabled);
    }

    public void setContinueEnabled(boolean enabled) {
        setStickyButtonEnabled(enabled);
    }

    public void setNextEnabled(boolean enabled) {
        setStickyButtonEnabled(enabled);
    }

    public void updateButtonState(boolean enabled) {
        setStickyButtonEnabled(enabled);
    }

    public void configureCta(ButtonStyle style, String primaryText, String secondaryText) {
        setStickyCta(style, primaryText, secondaryText);
    }

    public void setActionButton(ButtonStyle style, String primaryText, String secondaryText) {
        setStickyCta(style, primaryText, secondaryText);
    }

    public void setupButton(ButtonStyle style, String primaryText, String secondaryText) {
        setStickyCta(style, primaryText, secondaryText);
    }

    /** Called by the sticky call-to-action's primary button. */
    public void onStickyCTAClick(View view) {
    }

    /** Called by the sticky call-to-action's secondary button. */
    public void onStickySecondaryClick(View view) {
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();   // the screen's own back rule (StormActivity ignores it)
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void enableStickyCta() { ensureStickyCta(); }

    /** Puts the sticky bar under the content the screen has set (built once, hidden until set). */
    private void ensureStickyCta() {
        if (stickyCta != null) return;
        stickyCta = new LinearLayout(this);
        stickyCta.setId(R.id.sticky_cta);
        stickyCta.setOrientation(LinearLayout.VERTICAL);
        stickyCta.setGravity(Gravity.CENTER_HORIZONTAL);
        stickyCta.setVisibility(View.GONE);
        // Screens on the toolbar layout (activity_fragment_host) have the bar's button in the layout.
        Button ringButton = findViewById(R.id.ring_container_button);
        stickyCtaButton = ringButton != null ? ringButton : new Button(this);
        if (ringButton == null) stickyCtaButton.setId(R.id.sticky_cta_button);
        stickyCtaButton.setOnClickListener(this::onStickyCTAClick);
        stickyCtaSecondaryButton = new Button(this);
        stickyCtaSecondaryButton.setId(R.id.sticky_cta_secondary_button);
        stickyCtaSecondaryButton.setOnClickListener(this::onStickySecondaryClick);
        if (ringButton == null) stickyCta.addView(stickyCtaButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        stickyCta.addView(stickyCtaSecondaryButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewGroup content = findViewById(android.R.id.content);
        View screen = content.getChildCount() > 0 ? content.getChildAt(0) : null;
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        if (screen != null) {
            content.removeView(screen);
            column.addView(screen, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        column.addView(stickyCta, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
