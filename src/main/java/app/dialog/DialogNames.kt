// MaterialDialog's dialog parts under the names the dialogs use.
package app.dialog

typealias DialogButton = dev.shreyaspatil.MaterialDialog.model.DialogButton
