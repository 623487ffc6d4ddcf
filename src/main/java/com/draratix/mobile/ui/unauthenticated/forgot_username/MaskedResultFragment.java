/*
 * Lists the masked usernames passed in under argMaskedUsernames and adds a footer link back to
 * sign-in. Each SessionInfo becomes a FormState row whose value is its token, kept in
 * MaskedResultViewModel.items. Property 376 makes the callback hand the current list to
 * MaskedResultAdapter. The host or y must implement MaskedResultListener, which receives the title
 * and a Next state that is on only for at most one session.
 */
package com.draratix.mobile.ui.unauthenticated.forgot_username;

import app.account.BaseFragment;
import app.account.MathUtils;

import com.draratix.mobile.R;
import tracking.ScreenTracker;
import app.binding.AnalyticsEvent;
import app.binding.AnalyticsScreen;

import analytics.Analytics;

import K5.FormState;
import K5.MaskedResultAdapter;
import K5.MaskedResultViewModel;

import androidx.databinding.Observable;
import androidx.databinding.DataBindingUtil;

import app.billing3.SessionInfo;

import app.ui.binding.RecyclerListBinding;

import android.content.Context;
import android.os.Bundle;
import android.text.Annotation;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class MaskedResultFragment extends BaseFragment {

    public MaskedResultListener listener;

    public Observable.OnPropertyChangedCallback callback;
    public MaskedResultAdapter adapter;
    public int position;

    public int getSelectedPosition() { return position; }
    public MaskedResultListener getInteractionListener() { return listener; }

    @Override
    public final MathUtils getViewModel() {
        return new MaskedResultViewModel();
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // Takes the listener from the host context, or else from y, and attaching throws if
        // neither implements it.
        if (context instanceof MaskedResultListener) {
            listener = (MaskedResultListener) context;
        } else {
            Fragment fragment = this.y;
            if (fragment instanceof MaskedResultListener) {
                listener = (MaskedResultListener) fragment;
            } else {
                throw new RuntimeException(context.toString() + " must implement InteractionListener");
            }
        }
    }

    @Override
    public final void E(Bundle bundle) {
        super.E(bundle);
        callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(final Observable observable, int i) {
                // Only while the fragment is added, this moves the adapter onto the view model's
                // current items and refreshes it.
                if (isAdded() && i == 376) {
                    adapter.items = ((MaskedResultViewModel) viewModel).items;
                    adapter.refresh();
                }
            }
        };
        (((MaskedResultViewModel) viewModel)).addCallback(callback);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup viewGroup,
            Bundle bundle
    ) {


        View root = inflater.inflate(R.layout.fragment_validation_result, viewGroup, false);
        RecyclerListBinding binding = (RecyclerListBinding) DataBindingUtil.bind(root);
        binding.setViewModel((MaskedResultViewModel) viewModel);

        // The adapter is first built on the items list that exists before the sessions are read.
        // The 376 notification after the loop below moves it onto the rebuilt list.
        ArrayList items = ((MaskedResultViewModel) viewModel).items;
        MaskedResultAdapter maskedResultAdapter = new MaskedResultAdapter();
        maskedResultAdapter.items = items;
        maskedResultAdapter.refresh();
        maskedResultAdapter.listener = this;
        adapter = maskedResultAdapter;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        ((MaskedResultViewModel) viewModel).sessions = (List<SessionInfo>) g.getSerializable("argMaskedUsernames");
        MaskedResultViewModel maskedResultViewModel = ((MaskedResultViewModel) viewModel);
        // A fresh list gets one FormState per session carrying that session's token, so two
        // sessions yield two rows.
        maskedResultViewModel.items = new ArrayList();
        for (SessionInfo sessionInfo: maskedResultViewModel.sessions) {
            FormState formState = new FormState();
            formState.value = sessionInfo.token;
            maskedResultViewModel.items.add(formState);
        }
        ((MaskedResultViewModel) viewModel).notifyFieldChanged(376);
        binding.recyclerView.setAdapter(adapter);

        // Next is enabled only when sessions is null or holds at most one entry, so a single
        // masked username enables it at once and three start with it disabled.
        listener.setNextEnabled((((MaskedResultViewModel) viewModel).sessions == null || ((MaskedResultViewModel) viewModel).sessions.size() <= 1));

        // getText returns a SpannedString only when the resource carries markup, so the footer
        // string must contain its annotation tags. It is copied into a SpannableString because
        // spans can be added only to that mutable copy.
        SpannedString spanned = (SpannedString) getResources().getText(R.string.masked_username_footer);
        SpannableString spannableString = new SpannableString(spanned);
        Annotation[] annotationArr = spanned.getSpans(0, spanned.length(), Annotation.class);

        // Tapping the link logs return_to_signin and finishes the hosting activity.
        // updateDrawState keeps the default link drawing but removes the underline.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public final void onClick(View view) {
                MaskedResultFragment fragment = MaskedResultFragment.this;
                Analytics.track(AnalyticsEvent.CATEGORY, AnalyticsEvent.Action.return_to_signin);
                fragment.requireActivity().finish();
            }

            @Override
            public final void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
            }
        };

        // Only annotations whose value is action_link, ignoring case, receive the click span and
        // the accent colour, over the same start and end as the annotation.
        for (Annotation annotation : annotationArr) {
            if (annotation.getValue().equalsIgnoreCase("action_link")) {
                spannableString.setSpan(clickableSpan, spanned.getSpanStart(annotation), spanned.getSpanEnd(annotation), 33);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.link_text_accent)), spanned.getSpanStart(annotation), spanned.getSpanEnd(annotation), 0);
            }
        }
        binding.titleText.setText(spannableString);
        // LinkMovementMethod is needed for taps on the ClickableSpan to reach onClick.
        binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());

        return root;
    }

    /**
     * Removes the callback added in E so that the view model stops calling into this fragment.
     */
    @Override
    public final void G() {
        ((MaskedResultViewModel) viewModel).removeCallback(callback);
        super.G();
    }

    /**
     * On each N call, this resets the title and recomputes Next from the session count, the same
     * way onCreateView does.
     */
    @Override
    public final void N() {
        super.N();
        ScreenTracker.trackFragmentScreen(this, AnalyticsScreen.ForgotUsernameMaskedResultFragment);
        MaskedResultListener listener = this.listener;
        if (listener != null) {
            listener.showTitle(getString(R.string.account_lookup_select_button));
            this.listener.setNextEnabled((((MaskedResultViewModel) viewModel).sessions == null || ((MaskedResultViewModel) viewModel).sessions.size() <= 1));
        }
    }

    /**
     * Implemented by the host or by y. It receives the title, the Next state, and a chosen session
     * with its position.
     */
    public interface MaskedResultListener {

        void onAccountSelected(SessionInfo session, int position);

        void showTitle(String str);

        void setNextEnabled(boolean z);
    }
}
