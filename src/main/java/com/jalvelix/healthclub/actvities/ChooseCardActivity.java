/*
 * loadCards fills the list through CardListCallback, once on create and again whenever a
 * DataWrapper arrives on the bus. ChooseCardMenuCreator and ChooseCardMenuItemListener supply the
 * swipe menus. deleteCard sends the removal to DeleteCardCallback along with the row's position.
 * The sure button passes the adapter's selected card on to ConfirmWithdrawalActivity.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.adapters.BankCardAdapter;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.event.DataWrapper;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.BankCard;
import com.jalvelix.healthclub.util.BusProvider;
import com.squareup.otto.Subscribe;

import java.util.List;

import retrofit.Call;

/**
 * Picks the bank card to withdraw to; a card is deleted by swiping its row, and a new one is added from here.
 */
public class ChooseCardActivity extends BaseActivity {
    @InjectView(R.id.card_list)
    SwipeMenuListView cardList;
    @InjectView(R.id.btn_sure)
    Button btnSure;
    BankCardAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChooseCardActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableHomeAsUp();
        setStatusBarColor(R.color.primary_dark);
        ButterKnife.inject(this);
        adapter = new BankCardAdapter(this);
        cardList.setMenuCreator(new ChooseCardMenuCreator(this));
        cardList.setOnMenuItemClickListener(new ChooseCardMenuItemListener(this));
        cardList.setOnMenuStateChangeListener(new MenuStateLogger(this));
        cardList.setOnSwipeListener(new SwipeStateLogger(this));
        cardList.setOnItemClickListener(new CardItemClickListener(this));
        cardList.setAdapter(adapter);
        // The button starts disabled, and this class never enables it.
        btnSure.setEnabled(false);
        // Registration comes after the list is set up and lasts until onDestroy. Any DataWrapper
        // posted while this screen exists triggers a reload, whatever it carries.
        BusProvider.getBus().register(this);
        loadCards();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }

    @Subscribe
    public void onCardAdded(DataWrapper event) {
        loadCards();
    }

    private void loadCards() {
        Call<ApiResponse<List<BankCard>>> call = RetrofitClient.getMainApi().getBankCards();
        new CardListCallback(this, this).execute(call);
    }

    @OnClick(R.id.tv_add_card)
    public void addCard() {
        AddBankCardActivity.start(this);
    }

    @OnClick(R.id.btn_sure)
    public void cheoose() {
        // selectedPosition must point at a valid row of the adapter when the button is pressed.
        ConfirmWithdrawalActivity.start(this, adapter.getCard(adapter.selectedPosition));
    }

    public void deleteCard(String id, int position) {
        Call<ApiResponse<Void>> call = RetrofitClient.getMainApi().removeBankCard(id);
        // The row position and a progress message go to DeleteCardCallback with the request; the
        // list itself isn't changed here.
        new DeleteCardCallback(this, this, "正在删除...", position).execute(call);
    }
}
