/*
 * On creation, connects billing in viewModelScope, then queries the product details and turns the
 * outcome into a UiState. uiState holds no value until that query returns. The selected plan is
 * LiveData that starts at YEAR.
 */
package paywall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.BillingModel
import com.tb.mobiclean.App
import kotlinx.coroutines.launch
import model.BillingOutcome
import model.PlanType
import model.UiState

/** The paywall's state: the plans BillingManager finds once connected, the yearly plan selected first. */
@Suppress("UNCHECKED_CAST")
class PaywallViewModel : ViewModel() {
    private val billingManager = App.requireInstance().appContainer.billingManager

    private val selectedPlan = MutableLiveData(PlanType.YEAR)
    private val uiState = MutableLiveData<UiState>()

    init {
        viewModelScope.launch {
            // The coroutine's scope is passed in. The query below runs in the same coroutine, so
            // it starts only after connectBilling returns.
            billingManager.connectBilling(this)
            // Success's data is cast unchecked to List<BillingModel>, which is why the unchecked
            // warning is suppressed for the whole class.
            uiState.value = when (val outcome = billingManager.queryProductDetails()) {
                is BillingOutcome.Success -> UiState.Success(outcome.data as List<BillingModel>)
                is BillingOutcome.Failure -> UiState.Error(outcome.exception.message)
            }
        }
    }

    fun getSelectedPlan(): LiveData<PlanType> = selectedPlan

    fun getUiState(): LiveData<UiState> = uiState
}
