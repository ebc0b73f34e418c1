/*
 * Shows a pageable list of rewards and handles two actions on a row: receiving it for the
 * logged-in user, or distributing it to a staff member, sometimes after a password check. A row
 * click in ProfitItemClickListener records selectedProfit and profitId. Distributing opens
 * RewardSignDialogFragment, which calls back onStaffSelected. That method either opens
 * passwordDialog, whose verified result in onVerifyPassword triggers allotProfit, or calls
 * allotProfit directly with the held authority. Callbacks that switch on the code log out on
 * 403000, and the list callbacks also treat 404000 as no data.
 */
package com.soldania.partner.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.soldania.partner.R;
import com.soldania.partner.base.BaseMvpFragment;
import com.soldania.partner.manager.SessionManager;
import com.soldania.partner.model.bean.LoginResult;
import com.soldania.partner.model.bean.ProfitResult;
import com.soldania.partner.model.bean.StaffResult;
import com.soldania.partner.model.bean.VerifyPasswordResult;
import com.soldania.partner.model.event.SwitchShopEvent;
import com.soldania.partner.model.http.response.HttpResponseData;
import com.soldania.partner.model.http.response.HttpResponsePageData;
import com.soldania.partner.ui.adapter.ProfitAdapter;
import com.soldania.partner.ui.fragment.ProfitContract.ProfitPresenter;
import com.soldania.partner.ui.fragment.ProfitContract.ProfitView;
import com.soldania.partner.util.CollectionUtils;
import com.soldania.partner.util.DateUtils;
import com.soldania.partner.util.StringUtils;
import com.soldania.partner.widget.LoadingLayout;
import com.soldania.partner.widget.ProfitRewardDialog;
import com.soldania.partner.widget.RewardSignDialogFragment;
import com.soldania.partner.widget.SignRewardPwdDialog;
import com.soldania.partner.widget.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfitFragment extends BaseMvpFragment<ProfitView, ProfitPresenter> implements ProfitView, RewardSignDialogFragment.StaffSelectListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_profit)
    LoadingLayout ll_profit;
    @BindView(R.id.rv_profit)
    RecyclerView rv_profit;
    private ProfitAdapter adapter;
    /**
     * When true, onProfitsLoaded clears the shown rows before appending, so a refresh replaces the
     * list instead of extending it.
     */
    boolean isRefreshing;
    /**
     * Overwritten from every 200 page response, together with currentPage.
     */
    int pageSize;
    int currentPage;
    /**
     * Created once in initViews and refilled in place by onStaffsLoaded.
     */
    List<StaffResult> staffResults;
    /**
     * The adapter is built over this same list object. Changes must therefore be made in place and
     * followed by notifyDataSetChanged; replacing the reference would leave the adapter on the old
     * list.
     */
    List<ProfitResult> profitResults;
    /**
     * The row last clicked. onProfitReceived and onProfitAllotted change this object in place,
     * which changes the row inside profitResults.
     */
    ProfitResult selectedProfit;
    String profitId;
    private String staffId;
    RewardSignDialogFragment signRewardDialog;
    ProfitRewardDialog profitDetailDialog;
    SignRewardPwdDialog passwordDialog;
    /**
     * Copied from the row's distribute click. onStaffSelected reads it to decide whether authority
     * must be checked.
     */
    boolean passwordRequired;
    /**
     * Set by a successful password check and reused for later allots until authorityExpired lies
     * in the past. A failed check resets it to empty.
     */
    private String authorityResult;
    private String authorityExpired;
    private StaffResult selectedStaff;
    /**
     * Set by RefundPwdClickListener just before verifyPassword is called.
     */
    String password;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profit;
    }

    @Override
    protected void initViews() {
        signRewardDialog = new RewardSignDialogFragment();
        signRewardDialog.setStaffSelectListener(this);
        staffResults = new ArrayList<>();
        profitResults = new ArrayList<>();
        // ProfitItemClickListener receives this fragment and writes selectedProfit, profitId and
        // passwordRequired back into it.
        adapter = new ProfitAdapter(context, profitResults, new ProfitItemClickListener(this));
        int space = context.getResources().getDimensionPixelSize(R.dimen.dp_15);
        rv_profit.setLayoutManager(new LinearLayoutManager(context));
        rv_profit.addItemDecoration(new SpaceItemDecoration(space));
        rv_profit.setAdapter(adapter);
        passwordDialog = new SignRewardPwdDialog(context);
        passwordDialog.setCanceledOnTouchOutside(false);
        // One password dialog is created here and shown again for each distribute that needs a
        // password.
        passwordDialog.setListener(new RefundPwdClickListener(this));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        // More rows load only on an explicit pull-up, not automatically at the end of the list.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableFooterTranslationContent(true);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        mRefreshLayout.setOnRefreshListener(new ProfitRefreshListener(this));
        mRefreshLayout.setOnLoadMoreListener(new ProfitLoadMoreListener(this));
    }

    @Override
    protected void initView() {
        // Staffs are fetched at the start so the distribute dialog can open on the first click.
        // The list starts at page 1 with 20 rows and shows the loading indicator.
        presenter.loadStaffs();
        presenter.loadProfits(1, 20, true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected ProfitPresenter createPresenter() {
        return ProfitPresenterImpl.create();
    }

    @Override
    public void onDestroy() {
        // All row timers in the adapter are cancelled before the fragment is torn down.
        adapter.cancelAllTimers();
        super.onDestroy();
    }

    public void showProfitDetailDialog() {
        // A new dialog is built on each call, for whichever row selectedProfit holds at that
        // moment.
        profitDetailDialog = new ProfitRewardDialog(context, selectedProfit);
        profitDetailDialog.setListeners(new ProfitDetailListener(this));
        profitDetailDialog.show();
    }

    @Override
    public void onStaffSelected(StaffResult staff) {
        if (staff == null) {
            return;
        }
        // The staff is kept so onProfitAllotted can show it on the row. The id is kept so
        // onVerifyPassword can allot after the check.
        selectedStaff = staff;
        staffId = selectedStaff.getId();
        // For example, a held authority whose expiry is in the past opens the password dialog. A
        // held authority with no expiry string counts as valid, and the allot is sent at once.
        if (passwordRequired) {
            // Ask for the password when no authority is held or the held one has run out
            if (StringUtils.isEmpty(authorityResult) || (StringUtils.isNotEmpty(authorityExpired) && DateUtils.isBeforeNow(authorityExpired))) {
                // The staff dialog stays open here. RefundPwdClickListener closes it once a
                // password has been entered.
                passwordDialog.show();
            } else {
                if (signRewardDialog != null) {
                    signRewardDialog.dismiss();
                }
                presenter.allotProfit(profitId, staffId, authorityResult);
            }
        } else {
            if (signRewardDialog != null) {
                signRewardDialog.dismiss();
            }
            // Without a password requirement, the authority held at that moment is passed as is.
            // Before any check it is null.
            presenter.allotProfit(profitId, staffId, authorityResult);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStaffsLoaded(HttpResponseData<List<StaffResult>> response) {
        if (response == null) {
            return;
        }
        int code = response.getCode();
        String msg = response.getMessage();
        // 404000 and 200 both clear the list first, so old staff never remain after a reload.
        // 403000 and other codes leave the list untouched.
        switch (code) {
            case 404000:
                staffResults.clear();
                break;
            case 403000:
                logout();
                break;
            case 200:
                staffResults.clear();
                List<StaffResult> modelList = response.getResult();
                if (CollectionUtils.isNotEmpty(modelList)) {
                    staffResults.addAll(modelList);
                }
                break;
            default:
                if (StringUtils.isNotEmpty(msg)) {
                    showMessage(msg);
                } else {
                    // An empty message falls back to a fixed error text with the numeric code
                    // filled in.
                    showMessage(String.format("错误码:%d", code));
                }
        }
    }

    @Override
    public void onProfitsLoaded(HttpResponseData<HttpResponsePageData<ProfitResult>> response) {
        if (response == null) {
            return;
        }
        int code = response.getCode();
        String msg = response.getMessage();
        switch (code) {
            case 404000:
                // On 404000 the list is cleared and load-more is turned off. The layout shows its
                // empty status, as it does below for an empty page.
                ll_profit.setStatus(LoadingLayout.STATUS_EMPTY);
                // Load-more stays off until the next 200 response turns it back on.
                mRefreshLayout.setEnableLoadMore(false);
                profitResults.clear();
                adapter.notifyDataSetChanged();
                break;
            case 403000:
                logout();
                break;
            case 200:
                HttpResponsePageData<ProfitResult> pageData = response.getResult();
                // A 200 response without page data returns before any state changes.
                if (pageData == null) {
                    return;
                }
                currentPage = pageData.getPage();
                pageSize = pageData.getPageSize();
                mRefreshLayout.setEnableLoadMore(true);
                // The page number is compared with pageSize. For example, page 20 with pageSize 20
                // sets the footer to no more data, while page 3 with pageSize 20 leaves load-more
                // on.
                if (currentPage >= pageSize) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                // On a refresh the old rows are cleared first, so the new page replaces them.
                if (isRefreshing) {
                    profitResults.clear();
                    adapter.notifyDataSetChanged();
                }
                List<ProfitResult> profits = pageData.getItems();
                if (CollectionUtils.isNotEmpty(profits)) {
                    // The content status is set only when the page has items. An empty 200 page
                    // sets the empty status but keeps the items already shown.
                    ll_profit.setStatus(LoadingLayout.STATUS_CONTENT);
                    profitResults.addAll(profits);
                    adapter.notifyDataSetChanged();
                } else {
                    ll_profit.setStatus(LoadingLayout.STATUS_EMPTY);
                }
                break;
            default:
                if (StringUtils.isNotEmpty(msg)) {
                    showMessage(msg);
                } else {
                    showMessage(String.format("错误码:%d", code));
                }

        }
    }

    @Override
    public void onProfitReceived(HttpResponseData response) {
        // A refused receive leaves the row as it was and shows why.
        if (response.getCode() != 200) {
            showMessage(StringUtils.isNotEmpty(response.getMessage()) ? response.getMessage() : String.format("错误码:%d", response.getCode()));
            return;
        }
        // The received row shows the user currently held in the session.
        LoginResult loginResult = SessionManager.getInstance().getLoginResult();
        String avatarUrl = loginResult.getAvatarUrl();
        String nickname = loginResult.getNickname();
        // Relies on selectedProfit having been set by a row click. A received row gets state "904"
        // and the logged-in user's avatar and name.
        selectedProfit.setState("904");
        selectedProfit.setAvatarUrl(avatarUrl);
        selectedProfit.setNickname(nickname);
        // Every adapter timer is cancelled, not only the changed row's, before the whole list is
        // redrawn.
        adapter.cancelAllTimers();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onVerifyPassword(HttpResponseData<VerifyPasswordResult> response) {
        if (response == null) {
            return;
        }
        int code = response.getCode();
        String msg = response.getMessage();
        // Unlike the list callbacks, this switch has no 404000 branch, so that code falls to the
        // default and clears the authority.
        switch (code) {
            case 403000:
                logout();
                break;
            case 200:
                VerifyPasswordResult result = response.getResult();
                if (result == null) {
                    return;
                }
                // The authority and its expiry are kept so that onStaffSelected can skip the
                // password on later distributes. The pending allot for the stored profitId and
                // staffId is then sent at once.
                authorityResult = result.getAuthorityResult();
                authorityExpired = result.getAuthorityExpired();
                presenter.allotProfit(profitId, staffId, authorityResult);
                break;
            default:
                // Clearing both values makes the next distribute that needs a password ask again.
                authorityResult = "";
                authorityExpired = "";
                if (StringUtils.isNotEmpty(msg)) {
                    showMessage(msg);
                } else {
                    showMessage(String.format("错误码:%d", code));
                }
        }
    }

    @Override
    public void onProfitAllotted(HttpResponseData response) {
        if (response == null) {
            return;
        }
        int code = response.getCode();
        String msg = response.getMessage();
        // Only 403000 and 200 have their own branches. Any other code leaves the row unchanged and
        // shows the message, or the code.
        switch (code) {
            case 403000:
                logout();
                break;
            case 200:
                // The row now shows the staff picked in onStaffSelected. State "904" is the same
                // value onProfitReceived sets.
                selectedProfit.setState("904");
                selectedProfit.setAvatarUrl(selectedStaff.getAvatarUrl());
                selectedProfit.setNickname(selectedStaff.getNickname());
                adapter.cancelAllTimers();
                adapter.notifyDataSetChanged();
                break;
            default:
                if (StringUtils.isNotEmpty(msg)) {
                    showMessage(msg);
                } else {
                    showMessage(String.format("错误码:%d", code));
                }
        }
    }

    /**
     * Receives shop-switch events on the main thread, but the handler does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchShopEvent(SwitchShopEvent event) {
    }
}
