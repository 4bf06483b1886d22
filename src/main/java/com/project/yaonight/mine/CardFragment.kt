/*
 * A fragment for a withdrawal form. It takes a starting balance from its arguments, then fetches a
 * city list and wallet info in two separate coroutines, and the wallet response replaces that
 * balance. Text watchers on the amount, name, card and bank-name fields call checkEdit after every
 * edit, so tvSure turns on only when all four fields are filled and the amount fits the balance.
 * The city data fills provinceList and cityList, which are matched by index, and the lazy picker
 * reads them when it is first used. Pressing tvSure reads three of the fields and launches
 * sendWithdraw.
 */
package com.project.yaonight.mine

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ColorUtils
import com.project.yaonight.databinding.FragmentCardBinding
import com.project.yaonight.entity.CityInfo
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

class CardFragment : BaseFragment<FragmentCardBinding>() {
    /**
     * Set first from the arguments, then overwritten by withBalance when the wallet request
     * succeeds. Input that is already typed is not checked again when this changes, only on the
     * next edit.
     */
    private var balance = 0

    // Province/city picker; the selection is stored and shown in tvCity
    private val addressPicker: OptionsPickerView<String> by lazy {
        OptionsPickerBuilder(
            context
        ) { options1, option2, options3, v ->
            province = provinceList[options1].name
            val item = cityList[options1][option2]
            city = item.name
            mBinding.tvCity.text = item.name
        }
            .setLabels("", "", "")
            .setCancelColor(ColorUtils.getColor(com.project.yaonight.R.color.ff999999))
            .setSubmitColor(Color.parseColor("#FF0077FF"))
            .build<String>().also {
                // The picker items are copied from the lists once, on first access of the lazy
                // value. Entries added to provinceList or cityList after that never appear in the
                // picker.
                val options1Items: MutableList<String> = provinceList.map { info -> info.name }.toMutableList()
                val options2Items: MutableList<MutableList<String>> =
                    cityList.map { cityInfos ->
                        cityInfos.map { cityInfo ->
                            cityInfo.name
                        }.toMutableList()
                    }.toMutableList()
                it.setPicker(options1Items, options2Items)
            }
    }
    val provinceList = mutableListOf<CityInfo>()
    /**
     * cityList[i] holds the sub entries of provinceList[i]. initRequestData appends to both in the
     * same loop step.
     */
    val cityList = mutableListOf<MutableList<CityInfo>>()
    private val areaList = mutableListOf<MutableList<MutableList<CityInfo>>>()
    /**
     * Both stay empty until the user confirms a picker choice. Only the city name is written to
     * tvCity.
     */
    var province = ""
    var city = ""
    override fun FragmentCardBinding.initView() {
        balance = arguments?.getInt(BALANCE) ?: 0
        editTextNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Show the tip when the entered amount exceeds the available balance
                if (null != editable && editable.isNotEmpty()) {
                    // Text that is not a number, or is too large for an Int, becomes Int.MAX_VALUE
                    // and so counts as over the balance. For example, with a balance of 100, "150"
                    // and "abc" show the tip and "100" hides it.
                    if ((editable.toString().toIntOrNull() ?: Int.MAX_VALUE) > balance) {
                        mBinding.tvTips.visible()
                    } else {
                        mBinding.tvTips.gone()
                    }
                } else {
                    mBinding.tvTips.gone()
                }
                // Runs on every amount edit, after the tip is updated, so the button state follows
                // the same comparison.
                checkEdit()
            }
        }
        )

        editName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                checkEdit()
            }
        }
        )

        tvBankName.setOnDebouncedClickListener {
        }

        editCard.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                checkEdit()
            }
        }
        )

        tvCity.setOnClickListener {
            // The guard keeps the lazy picker from being built before the city request has filled
            // the lists. A picker built from empty lists would stay empty, because its items are
            // copied only once.
            if (cityList.isNotEmpty()) addressPicker.show()
        }

        editBankName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                checkEdit()
            }
        }
        )

        tvSure.setOnDebouncedClickListener {
            withdraw()
        }
    }

    override fun initRequestData() {
        // The two requests run at the same time with no fixed order. The balance can change while
        // the user is typing.
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.city_list)
                .toParser(object : ResponseParser<List<CityInfo>>() {})
                .awaitResult {
                    // Each response entry appends its province and its sub list together, which
                    // keeps the two lists index-aligned.
                    it.forEach { info ->
                        provinceList.add(info)
                        cityList.add(info.sub)
                    }
                }.onFailure {
                    // If this fails, the lists stay empty and tapping tvCity does nothing.
                    it.show()
                }
        }
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.wallet_info)
                .toParser(object : ResponseParser<WalletInfo>() {})
                .awaitResult {
                    balance = it.withBalance
                }.onFailure {
                    it.show()
                }
        }
    }

    /**
     * Uses the same Int.MAX_VALUE fallback as the tip. For example, with a balance of 50, "50"
     * enables tvSure, while "51", an empty amount or any empty field disables it.
     */
    private fun checkEdit() {
        val withdraw = mBinding.editTextNumber.text.toString()
        val bankName = mBinding.editName.text.toString()
        val cardNumber = mBinding.editCard.text.toString()
        val bank = mBinding.editBankName.text.toString()
        if (withdraw.isNotEmpty() && cardNumber.isNotEmpty() && bankName.isNotEmpty() && bank.isNotEmpty() &&
            (withdraw.toIntOrNull() ?: Int.MAX_VALUE) <= balance) {
            mBinding.tvSure.setSolid(Color.parseColor("#FFFFC371"))
            mBinding.tvSure.setTextColor(Color.parseColor("#FF1B1A1F"))
            mBinding.tvSure.isEnabled = true
        } else {
            mBinding.tvSure.setSolid(Color.parseColor("#4DFFC371"))
            mBinding.tvSure.setTextColor(Color.parseColor("#FF999999"))
            mBinding.tvSure.isEnabled = false
        }
    }

    private fun withdraw() {
        // Only these three values go to sendWithdraw. The editBankName text and the picked
        // province and city are not read here.
        val withdraw = mBinding.editTextNumber.text.toString()
        val cardNumber = mBinding.editCard.text.toString()
        val bankName = mBinding.editName.text.toString()
        lifecycleScope.launch {
            sendWithdraw(withdraw, bankName, cardNumber)
        }
    }

    companion object {
        private const val BALANCE = "balance"

        /**
         * 新建实例
         */
        @JvmStatic
        fun newInstance(balance: Int) = CardFragment().apply {
            // initView reads the balance back from this key. A fragment created without arguments
            // starts with a balance of 0.
            arguments = Bundle().apply {
                putInt(BALANCE, balance)
            }
        }
    }
}
