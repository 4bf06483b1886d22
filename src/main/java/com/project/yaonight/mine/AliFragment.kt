/*
 * Builds a withdrawal form that takes an amount, an account and a name, and enables the confirm
 * button only when all three are filled and the amount fits the stored balance. The balance starts
 * from the fragment arguments set by newInstance and is replaced by the wallet-info response once
 * that request succeeds. Every text change in the three fields leads to checkEdit, which restyles
 * and toggles the button, while the amount field also shows or hides a tip. Pressing confirm reads
 * the field texts and passes them to sendWithdraw inside the lifecycle scope.
 */
package com.project.yaonight.mine

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.project.yaonight.databinding.FragmentAliBinding
import com.project.yaonight.entity.WalletInfo
import com.bralaro.androidbaseframemvvm.base.ktx.gone
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.ktx.visible
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseFragment
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

class AliFragment : BaseFragment<FragmentAliBinding>() {

    /**
     * Withdrawable amount in whole units; the amount check, the button check and the fill-all
     * shortcut all compare against it, so writes here change what counts as valid input.
     */
    var balance = 0

    companion object {

        private const val BALANCE = "balance"

        @JvmStatic
        fun newInstance(balance : Int) : AliFragment {
            val fragment = AliFragment()
            val bundle = Bundle()
            bundle.putInt(BALANCE, balance)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun FragmentAliBinding.initView() {
        // Falls back to 0 when no arguments were set, so any positive amount then exceeds the
        // balance.
        balance = arguments?.getInt(BALANCE) ?: 0
        editTextNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Show the tip when the entered amount exceeds the withdrawable balance
                if (s != null && s.isNotEmpty()) {
                    // Non-numeric or out-of-range text becomes Int.MAX_VALUE, so it counts as too
                    // large against any smaller balance; with balance 50, "60" and "abc" both show
                    // the tip while "50" hides it.
                    if ((s.toString().toIntOrNull() ?: Int.MAX_VALUE) > balance) {
                        mBinding.tvTips.visible()
                    } else mBinding.tvTips.gone()
                } else mBinding.tvTips.gone()
                // Runs after the tip update so the button state reflects the same text.
                checkEdit()
            }
        })

        editAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkEdit()
            }
        })

        editName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkEdit()
            }
        })

        tvAll.setOnDebouncedClickListener {
            // setText fires the amount watcher, which updates the tip and rechecks the button, and
            // the selection then puts the cursor after the last digit.
            editTextNumber.setText(balance.toString())
            editTextNumber.setSelection(balance.toString().length)
        }

        tvSure.setOnDebouncedClickListener {
            withdraw()
        }
    }

    override fun initRequestData() {
        super.initRequestData()
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.wallet_info)
                .toParser(object : ResponseParser<WalletInfo>() {})
                .awaitResult {
                    // Replaces the argument balance with the server value; on failure the previous
                    // balance stays and the error is shown.
                    balance = it.withBalance
                }.onFailure { it.show() }
        }
    }

    private fun checkEdit(){
        val number = mBinding.editTextNumber.text.toString()
        val account = mBinding.editAccount.text.toString()
        val name = mBinding.editName.text.toString()
        // Uses the same Int.MAX_VALUE fallback as the amount watcher, so non-numeric text keeps
        // the button disabled even when all fields are filled.
        val expNonBlank = number.isNotEmpty() && account.isNotEmpty() && name.isNotEmpty() &&
            (number.toIntOrNull() ?: Int.MAX_VALUE) <= balance
        // The two states differ in fill opacity and text color as well as isEnabled.
        if(expNonBlank){
            mBinding.tvSure.setSolid(Color.parseColor("#FFFFC371"))
            mBinding.tvSure.setTextColor(Color.parseColor("#FF1B1A1F"))
            mBinding.tvSure.isEnabled = true
        } else {
            mBinding.tvSure.setSolid(Color.parseColor("#4DFFC371"))
            mBinding.tvSure.setTextColor(Color.parseColor("#FF999999"))
            mBinding.tvSure.isEnabled = false
        }
    }

    private fun withdraw(){
        // Texts are read before launching so the coroutine works with the values present at click
        // time.
        val number = mBinding.editTextNumber.text.toString()
        val account = mBinding.editAccount.text.toString()
        val name = mBinding.editName.text.toString()
        lifecycleScope.launch {
            sendWithdraw(number,name,account)
        }

    }
}
