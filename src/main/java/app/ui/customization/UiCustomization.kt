/*
 * Groups the toolbar, label, text box and per-ButtonType button settings. theme is optional and
 * null by default.
 */
package app.ui.customization

data class UiCustomization(
    val toolbarCustomization: ToolbarCustomization,
    val labelCustomization: LabelCustomization,
    val textBoxCustomization: TextBoxCustomization,
    val buttonCustomizations: Map<ButtonType, ButtonCustomization>,
    val theme: Int? = null
)
