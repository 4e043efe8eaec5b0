/*
 * FormState holds any Selection, while FormUiState adds a layout and narrows the selection to
 * SavedSelection.
 */
package formstate

import formlayout.FormLayout
import paymentselection.SavedSelection
import paymentselection.Selection

data class FormState(
    val enabled: Boolean,
    val mode: Any?,
    val config: Any?,
    val processing: Boolean,
    val editable: Boolean,
    val valid: Boolean,
    val label: String?,
    val description: String?,
    val title: String?,
    val selection: Selection?,
    val formArguments: Any?,
    val caption: String?,
    val showDivider: Boolean,
)

/**
 * Kind 23 builds this from FormState by copying every field and adding the layout; a selection
 * that is not saved becomes null.
 */
data class FormUiState(
    val enabled: Boolean,
    val mode: Any?,
    val config: Any?,
    val layout: FormLayout,
    val processing: Boolean,
    val editable: Boolean,
    val valid: Boolean,
    val label: String?,
    val description: String?,
    val title: String?,
    val selection: SavedSelection?,
    val formArguments: Any?,
    val caption: String?,
    val showDivider: Boolean,
)
