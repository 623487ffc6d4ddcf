package com.draratix.mobile.ui.home.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.account.BaseActivity;
import app.home.ActionDispatcher;
import app.payment.RestoreDialogClickListener;
import app.service.StringResolver;
import app.ui.binding.BadgeCountBinding;
import app.ui.binding.HomeEditRowBinding;
import app.ui.binding.RecyclerActionBinding;
import app.util.BadgeViewModel;
import homeedit.HomeEditItem;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The screen where the customer orders the home cards (opened for result 99 by the home screen): the
 * cards on Home are dragged into order or removed, the others added; Save keeps the order as the
 * saved tile order, and the restore button puts back the default order.
 */
public class HomeEditActivity extends BaseActivity<BadgeViewModel> {
    public RecyclerActionBinding binding;
    public final CardsAdapter adapter = new CardsAdapter();
    /** Drags a card on Home to a new place; the order is kept once the card is dropped. */
    public final ItemTouchHelper.SimpleCallback dragCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
        @Override public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
            return adapter.isOnHome(holder.getAdapterPosition()) ? super.getMovementFlags(recyclerView, holder) : 0;
        }
        @Override public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
            return adapter.move(from.getAdapterPosition(), to.getAdapterPosition());
        }
        @Override public void onSwiped(RecyclerView.ViewHolder holder, int direction) { }
        @Override public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
            super.clearView(recyclerView, holder);
            ((BadgeViewModel) viewModel).refresh();
        }
    };

    @Override
    protected BadgeViewModel createViewModel() {
        BadgeViewModel model = new BadgeViewModel();
        String saved = DraratixMobileApplication.Services.getSessionManager().getTileOrder();
        if (saved.isEmpty()) {
            model.items = new ArrayList<>(Arrays.asList(ActionDispatcher.defaultItems()));
        } else {
            for (String name : saved.split(",")) {
                try {
                    model.items.add(ActionDispatcher.ActionType.valueOf(name));
                } catch (IllegalArgumentException e) {
                    // a saved name no card has any more is dropped
                }
            }
        }
        return model;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_edit);
        BadgeViewModel model = (BadgeViewModel) viewModel;
        binding.setBadgeViewModel(model);
        setupToolbar();
        binding.recyclerView.setAdapter(adapter);
        new ItemTouchHelper(dragCallback).attachToRecyclerView(binding.recyclerView);
        binding.actionButton.setOnClickListener(new RestoreDialogClickListener(this, 1));
        model.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override public void onPropertyChanged(Observable sender, int propertyId) {
                adapter.load();
            }
        });
        adapter.load();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.home_edit_save, Menu.NONE, R.string.home_edit_save_label).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.home_edit_save) {
            List<String> names = new ArrayList<>();
            for (ActionDispatcher.ActionType type : ((BadgeViewModel) viewModel).items) names.add(type.name());
            DraratixMobileApplication.Services.getSessionManager().setTileOrder(String.join(",", names));
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The header, then one row per card: the cards on Home in their order, then the cards left off. */
    public final class CardsAdapter extends RecyclerView.Adapter<CardsAdapter.Holder> {
        public final List<HomeEditItem> rows = new ArrayList<>();

        public final class Holder extends RecyclerView.ViewHolder {
            public final ViewDataBinding binding;
            Holder(ViewDataBinding binding) { super(binding.getRoot()); this.binding = binding; }
        }

        public void load() {
            BadgeViewModel model = (BadgeViewModel) viewModel;
            StringResolver strings = DraratixMobileApplication.Services.getServiceFactory().getStringResolver();
            rows.clear();
            List<ActionDispatcher.ActionType> types = new ArrayList<>(model.items);
            for (ActionDispatcher.ActionType type : ActionDispatcher.defaultItems()) if (!types.contains(type)) types.add(type);
            for (ActionDispatcher.ActionType type : types) {
                HomeEditItem row = new HomeEditItem();
                row.key = type.name();
                row.strings = strings;
                row.added = model.items.contains(type);
                rows.add(row);
            }
            notifyDataSetChanged();
        }

        boolean isOnHome(int position) { return position > 0 && rows.get(position - 1).added; }

        /** Moves a card on Home from one place to another; cards left off don't move. */
        boolean move(int from, int to) {
            if (!isOnHome(from) || !isOnHome(to)) return false;
            BadgeViewModel model = (BadgeViewModel) viewModel;
            model.items.add(to - 1, model.items.remove(from - 1));
            model.changes.add(model.items.get(to - 1));
            rows.add(to - 1, rows.remove(from - 1));
            notifyItemMoved(from, to);
            return true;
        }

        /** Puts a card left off at the end of Home, or takes a card off Home. */
        void toggle(HomeEditItem row) {
            BadgeViewModel model = (BadgeViewModel) viewModel;
            ActionDispatcher.ActionType type = ActionDispatcher.ActionType.valueOf(row.key);
            if (row.added) model.items.remove(type);
            else model.items.add(type);
            model.changes.add(type);
            model.refresh();
        }

        @Override public int getItemViewType(int position) { return position == 0 ? R.layout.layout_home_edit_list_header : R.layout.layout_home_edit_list_item; }

        @Override public int getItemCount() { return rows.size() + 1; }

        @Override public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false));
        }

        @Override public void onBindViewHolder(Holder holder, int position) {
            if (position == 0) {
                ((BadgeCountBinding) holder.binding).setModel((BadgeViewModel) viewModel);
            } else {
                HomeEditRowBinding row = (HomeEditRowBinding) holder.binding;
                HomeEditItem item = rows.get(position - 1);
                row.setItem(item);
                row.endIconView.setOnClickListener(view -> toggle(item));
            }
            holder.binding.executePendingBindings();
        }
    }
}
