package com.draratix.mobile.ui.billing.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import android.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.R;

import java.util.ArrayList;
import java.util.List;

import app.billing3.PaymentCard;
import app.billing3.PaymentType;
import app.service.AccountInfo;
import app.service.ResponseCallback;
import app.ui.binding.CollapsingToolbarBinding3;
import app.ui.binding.ContactRowBinding;
import models.ProfileModel;
import wallet.WalletResult;

/**
 * The wallet screen the bill and home screens open (extras "customer_number", "is_cash_only"): the saved
 * payment methods from the wallet service, adding a card or bank through IFrameActivity, and editing or
 * deleting a saved one from its row's Edit.
 */
public class WalletActivity extends AppCompatActivity {
    private ProfileModel model;
    private AccountInfo accountInfo;
    private final RecyclerView.Adapter<RowHolder> adapter = new RecyclerView.Adapter<RowHolder>() {
        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_wallet_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            WalletResult item = model.items.get(position);
            holder.binding.setItem(item);
            holder.binding.actionText.setOnClickListener(v -> editOrDelete(item.paymentMethod));
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return model.items.size();
        }
    };

    static final class RowHolder extends RecyclerView.ViewHolder {
        final ContactRowBinding binding;

        RowHolder(ContactRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = new ProfileModel(getIntent().getBooleanExtra("is_cash_only", false));
        accountInfo = DraratixMobileApplication.serviceFactory.getAccountInfo();
        CollapsingToolbarBinding3 binding = DataBindingUtil.setContentView(this, R.layout.activity_my_wallet);
        binding.setModel(model);
        binding.itemList.setAdapter(adapter);
        binding.avatar.setOnClickListener(v -> add(PaymentType.TYPE_CARD));
        binding.nameText.setOnClickListener(v -> add(PaymentType.TYPE_BANK));
    }

    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        model.setLoading(true);
        accountInfo.fetchWallet((ResponseCallback<List<PaymentCard>>) response -> {
            if (!response.isSuccessful()) {
                model.setLoading(false); // not loaded: the screen says the saved methods could not be loaded
                return;
            }
            List<WalletResult> items = new ArrayList<>();
            List<PaymentCard> cards = (List<PaymentCard>) response.data;
            if (cards != null) {
                for (PaymentCard card : cards) items.add(new WalletResult(card, DraratixMobileApplication.serviceFactory.getStringResolver(), true, true));
            }
            model.setItems(items);
            adapter.notifyDataSetChanged();
        });
    }

    private void add(PaymentType type) {
        Intent intent = new Intent(this, IFrameActivity.class);
        intent.putExtra("customer_id", getIntent().getStringExtra("customer_number"));
        intent.putExtra("empty_wallet", model.items.isEmpty());
        intent.putExtra("payment_type", type.getValue());
        startActivity(intent);
    }

    private void editOrDelete(PaymentCard card) {
        new AlertDialog.Builder(this)
                .setItems(new CharSequence[]{getString(R.string.wallet_edit_item), getString(R.string.wallet_delete_item)}, (dialog, which) -> {
                    if (which == 0) {
                        Intent intent = new Intent(this, IFrameActivity.class);
                        intent.putExtra("customer_id", getIntent().getStringExtra("customer_number"));
                        intent.putExtra("wallet_item_id", card.holderName);
                        intent.putExtra("payment_type", (card.flags == 1 ? PaymentType.TYPE_BANK : PaymentType.TYPE_CARD).getValue());
                        startActivity(intent);
                    } else {
                        accountInfo.deleteWalletItem(card, response -> load());
                    }
                })
                .show();
    }
}
