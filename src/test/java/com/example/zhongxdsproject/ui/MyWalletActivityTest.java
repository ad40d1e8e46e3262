/*
 * Drives the wallet screen and the withdrawal screen it opens for a signed-in student: the balance
 * text, the two record tabs, and which amounts a withdrawal accepts or refuses. The wallet helper
 * builds the screen and waits until its tv_money text equals the expected balance, so later checks
 * never read a balance that has not arrived. A successful withdrawal is checked twice, on the
 * withdrawal screen and on a freshly built wallet.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.text;
import static com.example.zhongxdsproject.TestSupport.type;
import static com.example.zhongxdsproject.ui.ListSupport.ok;
import static com.example.zhongxdsproject.ui.ListSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.server.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Job 4: the wallet's balance and two tabs, and withdrawing cash. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.signIn("13800000001", "123456");
    }

    /**
     * Returns only once the balance text matches exactly, so the expected string must use the
     * wallet's own format, with two decimals as in "420.50".
     */
    static MyWalletActivity wallet(final String balance) throws Exception {
        final MyWalletActivity activity = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(root(activity), R.id.tv_money).equals(balance);
            }
        });
        return activity;
    }

    @Test
    public void walletShowsTheBalanceAndEachTab() throws Exception {
        MyWalletActivity activity = wallet("420.50");
        rows(activity, 2);
        // Row 0 of the first tab shows a signed amount with a leading plus.
        assertEquals("+300.00", ListSupport.text(activity, 0, R.id.tv_money));
        click(root(activity), R.id.re_2);
        rows(activity, 1);
        assertEquals("提现", ListSupport.text(activity, 0, R.id.tv_title));
        // The selected tab is shown by the indicator views: tv_2 is visible and tv_1 is INVISIBLE,
        // which keeps its layout space.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_2).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_1).getVisibility());
    }

    @Test
    public void failedLoadsLoseNoRecord() throws Exception {
        ListSupport.more("wallet", 0);
        MyWalletActivity activity = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // ListSupport.position must report RecyclerView.NO_POSITION for the wallet list after two
        // failed loads.
        assertEquals(RecyclerView.NO_POSITION, ListSupport.position(ListSupport.failedLoads(activity, R.id.recyclerView, 2)));
    }

    @Test
    public void withdrawalLowersTheBalance() throws Exception {
        MyWalletActivity activity = wallet("420.50");
        click(root(activity), R.id.tv_tixian);
        Intent next = shadowOf(activity).getNextStartedActivity();
        CashWithdrawalActivity cash = Robolectric.buildActivity(CashWithdrawalActivity.class, next).setup().get();
        View root = root(cash);
        click(root, R.id.tv_all);
        // tv_all fills in only the whole part of the balance: 420.50 gives "420".
        assertEquals("420", text(root, R.id.et_moneynum));
        type(root, R.id.et_moneynum, "100");
        click(root, R.id.bt_login);
        ok("提现操作成功");
        // Taking 100 from 420.50 leaves 320.5, shown on this screen without a trailing zero, while
        // the rebuilt wallet below waits for "320.50".
        assertEquals("320.5", text(root, R.id.tv_money));

        wallet("320.50");
    }

    @Test
    public void amountOverTheBalanceOrNotWholeIsRefused() throws Exception {
        CashWithdrawalActivity cash = Robolectric.buildActivity(CashWithdrawalActivity.class,
                new Intent().putExtra("money", "420.50")).setup().get();
        View root = root(cash);
        click(root, R.id.bt_login);
        // An empty amount is checked first, before any comparison with the balance.
        assertEquals("请输入要提现的金额", ShadowToast.getTextOfLatestToast());
        type(root, R.id.et_moneynum, "421");
        click(root, R.id.bt_login);
        // 421 is over 420.50. Below, 12.5 and a lone "." are both refused as amounts that are not
        // whole, each with the same toast.
        assertEquals("你别闹,你没有那么多的余额", ShadowToast.getTextOfLatestToast());
        type(root, R.id.et_moneynum, "12.5");
        click(root, R.id.bt_login);
        assertEquals("输入规范的提现金额", ShadowToast.getTextOfLatestToast());
        type(root, R.id.et_moneynum, ".");
        click(root, R.id.bt_login);
        assertEquals("输入规范的提现金额", ShadowToast.getTextOfLatestToast());
        // Before the wallet's balance is in, its text is empty: it covers no amount.
        type(root, R.id.tv_money, "");
        type(root, R.id.et_moneynum, "100");
        click(root, R.id.bt_login);
        assertEquals("你别闹,你没有那么多的余额", ShadowToast.getTextOfLatestToast());
        // No refused attempt writes a wallet record: the list still holds three.
        assertEquals(3, ApiServer.list("wallet").size());
    }
}
