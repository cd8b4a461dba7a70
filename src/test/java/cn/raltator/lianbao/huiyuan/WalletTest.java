/*
 * Exercises the wallet and its screens against the stub backend: the amounts, paged money records,
 * the bank-card list with add and delete, withdrawal, and changing or recovering the withdrawal
 * password. wallet and cards open a screen and wait for its asynchronous data. awaitReload detects
 * a list reload by the adapter object being replaced. Account 13800000001 has a withdrawal
 * password and two cards, while 13800000002 has no withdrawal password. Form tests click confirm
 * after each field and expect the prompt for the next missing one, so the order of the checks is
 * part of what is tested.
 */
package cn.raltator.lianbao.huiyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.service.AppHost;
import cn.raltator.lianbao.huiyuan.controler.activity.ForgetTakingPwdActivity;
import cn.raltator.lianbao.huiyuan.controler.activity.ModifyTakingPopActivity;
import cn.raltator.lianbao.huiyuan.controler.activity.ModifyTakingPwdActivity;
import cn.raltator.lianbao.huiyuan.controler.activity.MoneyRecordActivity;
import cn.raltator.lianbao.huiyuan.controler.activity.MyBankCardActivity;
import cn.raltator.lianbao.huiyuan.controler.activity.TakeMoneyActivity;

public class WalletTest extends MemberTestBase {

    private static final String USER = "13800000001";

    /** Opens the wallet from the member tab and waits for its figures. */
    private static Activity wallet(String phone) {
        Activity wallet = open(memberTab(phone), R.id.walletButton);
        // The amount gets its "¥ " prefix only once the figures arrive, which marks the wallet as
        // loaded.
        AppHost.idleUntil("wallet", () -> text(wallet, R.id.moneyText).startsWith("¥ "));
        return wallet;
    }

    /** Opens the bank-card list from the screen and waits until it is bound. */
    private static ListView cards(Activity from, int id, Activity[] opened) {
        opened[0] = open(from, id);
        ListView list = opened[0].findViewById(R.id.lv_bank_card);
        AppHost.idleUntil("cards", () -> list.getAdapter() != null);
        return list;
    }

    private static void awaitReload(ListView list, ListAdapter before) {
        // Compares the adapter by identity, so this works only if the screen sets a new adapter on
        // every load; a reused adapter would never end the wait.
        AppHost.idleUntil("reload", () -> list.getAdapter() != before);
    }

    /** J58: six amounts; the buttons open records, cards, withdrawal and the password menu. */
    @Test
    public void walletShowsAmountsAndOpensItsScreens() {
        Activity wallet = wallet(USER);
        assertEquals("¥ 860.00", text(wallet, R.id.moneyText));
        assertEquals("¥ 0.00", text(wallet, R.id.tv_take_money));
        assertEquals("¥ 1280.00", text(wallet, R.id.tv_total_in));
        assertEquals("¥ 420.00", text(wallet, R.id.tv_total_take));
        assertEquals("¥ 150.00", text(wallet, R.id.tv_confirm_money));
        assertEquals("¥ 500.00", text(wallet, R.id.tv_promise_money));
        assertEquals(MoneyRecordActivity.class.getName(),
                started(wallet, R.id.moneyRecordButton).getComponent().getClassName());
        Intent cards = started(wallet, R.id.bankCardButton);
        assertEquals(MyBankCardActivity.class.getName(), cards.getComponent().getClassName());
        // The cards screen is told this account already has a withdrawal password.
        assertEquals("1", cards.getStringExtra("hasPwd"));
        assertEquals(TakeMoneyActivity.class.getName(),
                started(wallet, R.id.btn_take_money).getComponent().getClassName());
        Activity menu = open(wallet, R.id.ib_more);
        assertEquals(ModifyTakingPopActivity.class, menu.getClass());
        assertEquals(ModifyTakingPwdActivity.class.getName(),
                started(menu, R.id.tv_modify_taking_pwd).getComponent().getClassName());
        // The menu finishes itself after starting the modify screen, so a fresh menu is opened for
        // the recover entry.
        assertTrue(menu.isFinishing());
        Activity again = open(wallet, R.id.ib_more);
        assertEquals(ForgetTakingPwdActivity.class.getName(),
                started(again, R.id.tv_forget_taking_pwd).getComponent().getClassName());
    }

    /** J58: without a withdrawal password the password menu is hidden. */
    @Test
    public void noWithdrawalPasswordHidesTheMenu() {
        Activity wallet = wallet("13800000002");
        assertEquals("¥ 80.00", text(wallet, R.id.moneyText));
        assertEquals(View.GONE, wallet.findViewById(R.id.ib_more).getVisibility());
    }

    /** J59: ten records a page, pull up for the next page; a row opens its detail. */
    @Test
    public void recordsPageByPageAndOpenTheirDetail() throws InterruptedException {
        Activity records = open(wallet(USER), R.id.moneyRecordButton);
        assertEquals("消费记录", text(records, R.id.titleText));
        View pull = records.findViewById(R.id.recordListView);
        // The rows live in the ListView with android.R.id.list inside the pull-to-refresh view.
        ListView list = pull.findViewById(android.R.id.list);
        AppHost.idleUntil("page 1", () -> list.getAdapter() != null);
        // Ten records show as eleven rows, so record rows are read from position 1.
        assertEquals(11, list.getCount());
        assertEquals("提现", text(row(list, 1), R.id.tv_type));
        assertEquals("170.00", text(row(list, 1), R.id.tv_price));
        // Selecting the last row and idling puts the list at its bottom, so the upward pull below
        // asks for the next page.
        list.setSelection(list.getCount() - 1); // scrolled to the bottom
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        pull(pull, 300, 100);
        Thread.sleep(500); // the reply reaches an OkHttp thread; the shown rows change on the main thread only
        // Still eleven before the main looper runs, proving the second page is not applied off the
        // main thread.
        assertEquals(11, list.getAdapter().getCount());
        // Page 2 replaces page 1 rather than adding to it: three rows now, which means two
        // records.
        AppHost.idleUntil("page 2", () -> list.getCount() == 3);
        assertEquals("工单收入", text(row(list, 1), R.id.tv_type));
        list.performItemClick(row(list, 1), 1, 0);
        Activity detail = AppHost.next(records);
        assertEquals("工单收入", text(detail, R.id.tv_type));
        assertEquals("70.00", text(detail, R.id.tv_price));
        assertEquals("成功", text(detail, R.id.tv_status));
        // Only the order-number prefix is checked, since the rest of the number is not fixed.
        assertTrue(text(detail, R.id.tv_order_number).startsWith("LS"));
    }

    /** J60: the cards show bank and last four digits; a long press deletes one after asking. */
    @Test
    public void bankCardsListAndDeleteAfterAsking() {
        Activity[] cards = new Activity[1];
        ListView list = cards(wallet(USER), R.id.bankCardButton, cards);
        assertEquals(2, list.getCount());
        assertEquals("中国银行", text(row(list, 0), R.id.tv_name));
        assertEquals("尾号 1234 储蓄卡", text(row(list, 0), R.id.tv_content));
        assertEquals("尾号 5678 储蓄卡", text(row(list, 1), R.id.tv_content));
        ListAdapter before = list.getAdapter();
        // The long-click listener is called directly on row 0 instead of simulating a press.
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, 0), 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否删除此银行卡", ((android.widget.TextView) dialog.findViewById(R.id.tv_dialog_message)).getText());
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        // The deleted card is the first one, so the card that was second moves to row 0.
        AppHost.awaitToast("删除成功");
        awaitReload(list, before);
        assertEquals(1, list.getCount());
        assertEquals("中国工商银行", text(row(list, 0), R.id.tv_name));
        // The backend's card count is a string.
        assertEquals("1", server.user(USER).get("cards"));
    }

    /** J61: add a card with a bank from the wheel; the list reloads with it. */
    @Test
    public void addCardWithBankFromTheWheel() {
        Activity[] cards = new Activity[1];
        ListView list = cards(wallet(USER), R.id.bankCardButton, cards);
        Activity add = open(cards[0], R.id.tv_add);
        assertEquals("添加银行卡", text(add, R.id.titleText));
        // The password row is hidden because this account already has a withdrawal password.
        assertEquals(View.GONE, add.findViewById(R.id.rl_password).getVisibility());
        Activity bank = open(add, R.id.et_bank_name);
        // Confirming without turning the wheel takes its first bank.
        click(bank, R.id.tv_confirm);
        returnResult(add, bank);
        assertEquals("中国工商银行", text(add, R.id.et_bank_name));
        AppHost.type(add, R.id.et_name, "张伟");
        AppHost.type(add, R.id.et_bank_number, "6228480000009999");
        AppHost.type(add, R.id.et_phone, "13800000001");
        click(add, R.id.btn_next);
        AppHost.awaitToast("添加成功");
        assertTrue(add.isFinishing());
        // The adapter is captured before the result goes back, since returnResult is what triggers
        // the reload.
        ListAdapter before = list.getAdapter();
        returnResult(cards[0], add);
        awaitReload(list, before);
        assertEquals(3, list.getCount());
        // The new card is appended last and is labelled by its final four digits.
        assertEquals("尾号 9999 储蓄卡", text(row(list, 2), R.id.tv_content));
    }

    /** J61: each field is checked in order; a first card also needs the withdrawal password. */
    @Test
    public void addCardChecksEachFieldInOrder() {
        Activity[] cards = new Activity[1];
        cards(wallet("13800000002"), R.id.bankCardButton, cards);
        Activity add = open(cards[0], R.id.tv_add);
        assertTrue(add.findViewById(R.id.rl_password).isShown());
        // Each step names a field by its id name, "" for none, or "bank" to use the wheel; then
        // the text to type and the toast expected after the next click. Names are turned into ids
        // at run time with getIdentifier. For example, phone "123" gives the format error, and a
        // full number moves on to the password prompt. The short card number "12345" passes every
        // check here and is refused only later.
        String[][] steps = {{"", "", "请填写持卡人姓名"}, {"et_name", "李强", "请填写银行卡卡号"},
                {"et_bank_number", "12345", "请选择所属银行"}, {"bank", "", "请填写银行预留号码"},
                {"et_phone", "123", "预留号码格式错误"}, {"et_phone", "13800000002", "请填写提现密码"},
                {"et_password", "123", "密码长度不得小于6位"}};
        for (String[] step : steps) {
            if (step[0].equals("bank")) {
                Activity bank = open(add, R.id.et_bank_name);
                click(bank, R.id.tv_confirm);
                returnResult(add, bank);
            } else if (!step[0].isEmpty()) {
                AppHost.type(add, add.getResources().getIdentifier(step[0], "id", add.getPackageName()), step[1]);
            }
            click(add, R.id.btn_next);
            // Read at once because each of these refusals happens before any request is sent.
            assertEquals(step[2], AppHost.toast());
        }
        AppHost.type(add, R.id.et_password, "112233");
        click(add, R.id.btn_next);
        // Awaited because this card-number refusal arrives only after the server replies.
        AppHost.awaitToast("请输入正确的卡号");
        AppHost.type(add, R.id.et_bank_number, "6228480000001111");
        click(add, R.id.btn_next);
        AppHost.awaitToast("添加成功");
        // The first card also sets the account's withdrawal password on the backend.
        assertEquals("112233", server.user("13800000002").get("taking_password"));
    }

    /** J62: a card from the list, amount and password; the balance and records show it. */
    @Test
    public void withdrawToAChosenCard() {
        Activity wallet = wallet(USER);
        Activity take = open(wallet, R.id.btn_take_money);
        assertEquals("提现", text(take, R.id.titleText));
        Activity[] cards = new Activity[1];
        ListView list = cards(take, R.id.tv_bank_card, cards);
        // A long press in the chooser opens the delete dialog; cancelling must leave the chooser
        // open.
        AppHost.longPress(list, list.getChildAt(0));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel).performClick();
        assertFalse(cards[0].isFinishing());
        // A plain click picks that card and finishes the chooser, so its result can go back to the
        // withdrawal form.
        list.performItemClick(row(list, 1), 1, 0);
        assertTrue(cards[0].isFinishing());
        returnResult(take, cards[0]);
        // The label shows the chosen card's full number and its bank.
        assertEquals("6222020200005678 中国工商银行", text(take, R.id.tv_bank_card));
        AppHost.type(take, R.id.et_money, "100");
        AppHost.type(take, R.id.et_password, "654321");
        click(take, R.id.btn_confirm);
        AppHost.awaitToast("提现申请已提交");
        assertTrue(take.isFinishing());
        // 860.00 − 100 = 760.00.
        assertEquals("760.00", server.user(USER).get("balance"));
        Activity records = open(wallet, R.id.moneyRecordButton);
        ListView rows = records.findViewById(android.R.id.list);
        AppHost.idleUntil("records", () -> rows.getAdapter() != null);
        // The new withdrawal is the newest record, at row 1, and stays pending.
        assertEquals("100.00", text(row(rows, 1), R.id.tv_price));
        assertEquals("处理中", text(row(rows, 1), R.id.tv_status));
    }

    /** J62: card, amount and password are asked for in order; a wrong password is refused. */
    @Test
    public void withdrawChecksInOrderAndShowsRefusal() {
        Activity take = open(wallet(USER), R.id.btn_take_money);
        click(take, R.id.btn_confirm);
        assertEquals("请选择银行卡", AppHost.toast());
        Activity[] cards = new Activity[1];
        ListView list = cards(take, R.id.tv_bank_card, cards);
        // The add-card entry must also be reachable from the chooser, and its screen must start.
        assertNotNull(AppHost.start(started(cards[0], R.id.tv_add)));
        list.performItemClick(row(list, 0), 0, 0);
        returnResult(take, cards[0]);
        click(take, R.id.btn_confirm);
        assertEquals("请输入提现金额", AppHost.toast());
        AppHost.type(take, R.id.et_money, "100");
        click(take, R.id.btn_confirm);
        assertEquals("请输入提现密码", AppHost.toast());
        AppHost.type(take, R.id.et_password, "111111");
        click(take, R.id.btn_confirm);
        AppHost.awaitToast("提现密码错误");
        assertFalse(take.isFinishing());
        // The server refused the password, so the balance stays 860.00.
        assertEquals("860.00", server.user(USER).get("balance"));
    }

    /** J63: the menu's modify screen checks its fields, shows a refusal, then changes it. */
    @Test
    public void modifyWithdrawalPassword() {
        Activity modify = open(open(wallet(USER), R.id.ib_more), R.id.tv_modify_taking_pwd);
        // Paired with ids: the first entry has id 0, so confirm is clicked with nothing typed.
        String[][] steps = {{"", "请填写旧密码"}, {"654321", "请填写新密码"}, {"111222", "请确认新密码"},
                {"111333", "两次密码输入不一致"}};
        int[] ids = {0, R.id.et_old_pwd, R.id.et_new_pwd, R.id.et_confirm_new_pwd};
        for (int i = 0; i < steps.length; i++) {
            if (ids[i] != 0) {
                AppHost.type(modify, ids[i], steps[i][0]);
            }
            click(modify, R.id.btn_confirm);
            assertEquals(steps[i][1], AppHost.toast());
        }
        // The confirmation is made to match first, so that the wrong old password is the only
        // fault left and is refused by the server.
        AppHost.type(modify, R.id.et_confirm_new_pwd, "111222");
        AppHost.type(modify, R.id.et_old_pwd, "000000");
        click(modify, R.id.btn_confirm);
        AppHost.awaitToast("原提现密码错误");
        AppHost.type(modify, R.id.et_old_pwd, "654321");
        click(modify, R.id.btn_confirm);
        AppHost.awaitToast("修改成功");
        assertTrue(modify.isFinishing());
        assertEquals("111222", server.user(USER).get("taking_password"));
    }

    /** J64: the menu's recover screen sends a code, counts down, and resets with the code. */
    @Test
    public void recoverWithdrawalPasswordWithSmsCode() {
        Activity forget = open(open(wallet(USER), R.id.ib_more), R.id.tv_forget_taking_pwd);
        assertEquals("忘记提现密码", text(forget, R.id.titleText));
        AppHost.type(forget, R.id.phoneNumberEdit, USER);
        click(forget, R.id.getCodeButton);
        // The countdown label and the disabled button appear at once, before any reply.
        assertEquals("60秒后重试", text(forget, R.id.getCodeButton));
        assertFalse(forget.findViewById(R.id.getCodeButton).isClickable());
        // Waits until the backend has issued a code for this number.
        AppHost.idleUntil("sms code", () -> server.smsCode(USER) != null);
        AppHost.type(forget, R.id.passwordEdit, "223344");
        AppHost.type(forget, R.id.confirmPasswordEdit, "223344");
        // Picks a code that cannot equal the issued one, so the refusal is certain.
        AppHost.type(forget, R.id.verificationCode, "000000".equals(server.smsCode(USER)) ? "111111" : "000000");
        click(forget, R.id.confirmButton);
        AppHost.awaitToast("验证码错误");
        AppHost.type(forget, R.id.verificationCode, server.smsCode(USER));
        click(forget, R.id.confirmButton);
        AppHost.awaitToast("找回成功");
        assertTrue(forget.isFinishing());
        // The new password takes effect only after the correct code has been entered.
        assertEquals("223344", server.user(USER).get("taking_password"));
    }
}
