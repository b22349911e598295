package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.melmerio.agent.activity.BaseCpActivity

class ZxAddCpActivity : BaseCpActivity() {
    /**
     * Stays null until a budget row titled other than "半包预算" is edited, and is never reset here.
     */
    private var qbys:String? =null
    /**
     * Stays null until the "半包预算" row is edited.
     */
    private var bbys:String? =null
    companion object{
        @Composable
        private fun redrawDetailRow1(activity: ZxAddCpActivity, title: String, hint: String, mustField: Boolean, content: String) = activity.DetailRow1(title, hint, mustField, content)
        @Composable
        private fun redrawDetailRow3(activity: ZxAddCpActivity, title: String, hint: String, content: String) = activity.DetailRow3(title, hint, content)
        @Composable
        private fun redrawDetailRow4(activity: ZxAddCpActivity, title: String, hint: String, content: String) = activity.DetailRow4(title, hint, content)
        @Composable
        private fun redrawDetailRow7(activity: ZxAddCpActivity, title: String, hint: String, content: String) = activity.DetailRow7(title, hint, content)
        @Composable
        private fun redrawDetailRow6(activity: ZxAddCpActivity, title: String, hint: String, content: String) = activity.DetailRow6(title, hint, content)
        /**
         * Assigning state.value makes Compose recompose whatever reads this state.
         */
        private fun setDetailRow4Value(state: MutableState<TextFieldValue>,newValue:TextFieldValue){
            state.value = newValue
        }
        private fun setDetailRow3Value(state: MutableState<TextFieldValue>,newValue:TextFieldValue){
            state.value = newValue
        }
        private fun setDetailRow7Value(state: MutableState<TextFieldValue>,newValue:TextFieldValue){
            state.value = newValue
        }
        private fun setDetailRow6Value(state: MutableState<TextFieldValue>,newValue:TextFieldValue){
            state.value = newValue
        }

        // Stores the edited budget text in the half-package or the full-package field, chosen by the row title.
        private fun onBudgetTextChanged(title:String?,zxAddCpActivity: ZxAddCpActivity, budgetValueState: MutableState<TextFieldValue>,fieldValue:TextFieldValue){
            when(title){
                "半包预算"->{
                    setDetailRow4Value(budgetValueState,fieldValue)
                    // The text is read back from the state just assigned, so bbys always matches
                    // what the field now holds.
                    zxAddCpActivity.bbys = budgetValueState.value.text
                }else->{
                setDetailRow4Value(budgetValueState,fieldValue)
                zxAddCpActivity.qbys = budgetValueState.value.text
            }
            }
        }
        private fun textValueOf(state: MutableState<TextFieldValue>): TextFieldValue {
            return state.value
        }
    }
}
