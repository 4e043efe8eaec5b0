/*
 * A horizontal or vertical form layout, stored in FormUiState.
 */
package formlayout

enum class FormLayout { Horizontal, Vertical }
