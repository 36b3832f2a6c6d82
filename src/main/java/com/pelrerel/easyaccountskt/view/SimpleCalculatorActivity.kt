/*
 * A four-function calculator screen: every button reaches onClick, which edits the input field or
 * drives a running accumulator. Operator buttons call handleOperatorInput, which either seeds the
 * accumulator from the input or calls commitInput to apply the pending operator. commitInput
 * records each result in history and appends a line such as "2+3 = 5" to the log view. The
 * accumulator is NaN until a first operand is read, and pendingOperator '0' means no operator is
 * waiting. The export button opens AddTransactionActivity or returns the log and result to the
 * caller, depending on the "mode" extra.
 */
package com.pelrerel.easyaccountskt.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import bindingutil.DataBinderHolder
import com.pelrerel.easyaccountskt.misc.MyApp
import app.ui.binding.AdButtonFormBaseBinding
import app.backup.AppHelper
import com.google.android.gms.ads.AdRequest
import java.text.DecimalFormat
import java.text.NumberFormat

class SimpleCalculatorActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Set by commitInput when the input cannot be parsed; the equals branch then skips writing a
     * result line.
     */
    var hasError: Boolean = false

    lateinit var binding:AdButtonFormBaseBinding
    /**
     * The right-hand value parsed by the last commitInput, shown in the equals line; clear sets it
     * to NaN.
     */
    private var operand = 0.0
    /**
     * NaN means no left operand yet; every applied operation folds its result back into this
     * field.
     */
    private var accumulator = Double.NaN
    val plusOp: Char = '+'
    val minusOp: Char = '-'
    val timesOp: Char = '*'
    val divideOp: Char = '/'
    /**
     * At most two decimals with trailing zeros dropped, e.g. 3.0 gives "3", 2.5 gives "2.5" and
     * 1.456 gives "1.46".
     */
    private val df: DecimalFormat = DecimalFormat("#.##")
    // '0' marks that no operator is pending
    private var pendingOperator = '0'
    /**
     * The accumulator after each applied operation, e.g. 2+3 then *4 stores [5.0, 20.0]; the sum
     * button totals every entry, and clear empties it.
     */
    private val history = ArrayList<Double>()
    /**
     * Empty when no "mode" extra was passed; this choice decides how the export button behaves.
     */
    var type: String = ""

    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        theme.applyStyle(2132017540, false)
        super.onCreate(savedInstanceState)
        binding = DataBinderHolder.bindContentView(this, 2131558460) as AdButtonFormBaseBinding

        binding.setLifecycleOwner(this)
        window.statusBarColor = resources.getColor(2131100489, theme)

        val typeVal = intent.getStringExtra("mode")
        // A missing extra becomes "", which the export button treats as standalone use.
        type = typeVal ?: ""


        val ts = MyApp.uniqueUserId


        // Prime if the stored flag is set or premiumState currently holds true.
        var prime = AppHelper.getAppPreferences().getBoolean("isPrimeUser", false)
        if (MyApp.premiumState.value == true){
            prime = true
        }
        // The banner loads only for non-prime users past the account limit while config is active;
        // every other case hides it.
        if (!prime && AppHelper.hasExceededAccountLimit(this)) {
            if (MyApp.isConfigActive) {
                val adRequest = AdRequest.Builder().build()
                binding.adView.loadAd(adRequest)
            } else {
                binding.adView.setVisibility(View.GONE)
            }
        } else {
            binding.adView.setVisibility(View.GONE)
        }

        // onClick matches buttons by identity, so any button not registered here does nothing.
        binding.thirteenthButton.setOnClickListener(this)
        binding.eighteenthButton.setOnClickListener(this)
        binding.seventeenthButton.setOnClickListener(this)
        binding.tenthButton.setOnClickListener(this)
        binding.ninthButton.setOnClickListener(this)
        binding.fifteenthButton.setOnClickListener(this)
        binding.fourteenthButton.setOnClickListener(this)
        binding.seventhButton.setOnClickListener(this)
        binding.twelfthButton.setOnClickListener(this)
        binding.nineteenthButton.setOnClickListener(this)
        binding.secondButton.setOnClickListener(this)
        binding.sixteenthButton.setOnClickListener(this)
        binding.eleventhButton.setOnClickListener(this)
        binding.fifthButton.setOnClickListener(this)
        binding.eighthButton.setOnClickListener(this)
        binding.sixthButton.setOnClickListener(this)
        binding.fourthButton.setOnClickListener(this)
        binding.thirdButton.setOnClickListener(this)
        binding.firstButton.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val edited: EditText = binding.editText
        // Buttons map to digits by view identity, not layout order; each digit is appended to the
        // input text.
        if (v === binding.nineteenthButton) {
            edited.setText(edited.text.toString() + "0")
        } else if (v === binding.thirteenthButton) {
            edited.setText(edited.text.toString() + "1")
        } else if (v === binding.eighteenthButton) {
            edited.setText(edited.text.toString() + "2")
        } else if (v === binding.seventeenthButton) {
            edited.setText(edited.text.toString() + "3")
        } else if (v === binding.tenthButton) {
            edited.setText(edited.text.toString() + "4")
        } else if (v === binding.ninthButton) {
            edited.setText(edited.text.toString() + "5")
        } else if (v === binding.fifteenthButton) {
            edited.setText(edited.text.toString() + "6")
        } else if (v === binding.fourteenthButton) {
            edited.setText(edited.text.toString() + "7")
        } else if (v === binding.seventhButton) {
            edited.setText(edited.text.toString() + "8")
        } else if (v === binding.twelfthButton) {
            edited.setText(edited.text.toString() + "9")
        } else if (v === binding.sixthButton) {
            // Allows one decimal point per number; a lone "." is later read as 0.
            if (!edited.getText().toString().contains(".")) {
                binding.editText.setText(binding.editText.getText().toString() + ".")
            }
        } else if (v === binding.secondButton) {
            // The previous operator is applied before the new one is stored, so "2 + 3 *" computes
            // 5 and then waits for the multiplier.
            handleOperatorInput()
            pendingOperator = plusOp
            if (!java.lang.Double.isNaN(accumulator)) {
                // The top line shows the left operand and operator, e.g. "5+", only once an
                // accumulator exists.
                binding.firstTextView.setText(df.format(accumulator) + "+")
            }
            // Empties the input so the next digits form the right-hand operand.
            binding.editText.setText(null as String?)
        } else if (v === binding.sixteenthButton) {
            handleOperatorInput()
            pendingOperator = minusOp
            if (!java.lang.Double.isNaN(accumulator)) {
                binding.firstTextView.setText(df.format(accumulator) + "-")
            }
            binding.editText.setText(null as String?)
        } else if (v === binding.eleventhButton) {
            handleOperatorInput()
            pendingOperator = timesOp
            if (!java.lang.Double.isNaN(accumulator)) {
                binding.firstTextView.setText(df.format(accumulator) + "*")
            }
            binding.editText.setText(null as String?)
        } else if (v === binding.fifthButton) {
            handleOperatorInput()
            pendingOperator = divideOp
            if (!java.lang.Double.isNaN(accumulator)) {
                binding.firstTextView.setText(df.format(accumulator) + "/")
            }
            binding.editText.setText(null as String?)
        } else if (v === binding.eighthButton) {
            // Equals needs a left operand and a pending operator; with empty input commitInput
            // fails to parse "" and sets hasError, so nothing is shown.
            if (!java.lang.Double.isNaN(accumulator) && pendingOperator != '0') {
                commitInput()
                if (!hasError) {
                    binding.firstTextView.setText(
                        binding.firstTextView.getText().toString() + df.format(operand) + " = " + df.format(
                            accumulator
                        )
                    )
                    // With no pending operator a repeated equals does nothing, but the accumulator
                    // remains, so a following operator continues from the result.
                    pendingOperator = '0'
                }
            }
        } else if (v === binding.fourthButton) {
            // Non-empty input loses its last character; pressing again on empty input clears all
            // state and every text view.
            if (binding.editText.getText().toString().length > 0) {
                binding.editText.setText(
                    binding.editText.getText().toString()
                        .subSequence(0, binding.editText.getText().toString().length - 1)
                )
            } else {
                history.clear()
                accumulator = Double.NaN
                operand = Double.NaN
                binding.secondTextView.setText("")
                binding.editText.setText("")
                binding.firstTextView.setText("")
            }
        } else if (v === binding.firstButton) {
            Log.i("TAG", "onClick: $history")
            if (!history.isEmpty()) {
                // Previous log text, trimmed of leading and trailing whitespace and control
                // characters.
                val secondData: String = binding.secondTextView.getText().toString().trim { it <= ' ' }
                // Totals every recorded intermediate result, e.g. [5.0, 20.0] gives 25.0.
                val sum = history.sum()
                val wholeSum = sum.toLong()
                // whole sums use the locale's number format, others two decimals
                val sumText: String = if (sum == wholeSum.toDouble()) {
                    try {
                        // Uses the default locale's grouping, e.g. 1234.0 may show as "1,234"; the
                        // fallback prints the whole number plainly.
                        NumberFormat.getNumberInstance().format(sum)
                    } catch (e: Exception) {
                        String.format("%d", wholeSum)
                    }
                } else {
                    // Non-whole sums always show two decimals, e.g. 2.5 becomes "2.50".
                    String.format("%s", String.format("%.2f", sum))
                }
                // Appends the sum as a new line below the calculation log.
                binding.secondTextView.text = "$secondData\nLast Sum = $sumText"
            }
        } else if (v === binding.thirdButton) {
            // Without a mode, opens the transaction screen; with one, returns RESULT_OK (-1) to
            // the caller and closes. Either way the log text and accumulator are attached only
            // when history is non-empty.
            if (type == "") {
                val i: Intent = Intent(this, AddTransactionActivity::class.java)
                if (!history.isEmpty()) {
                    i.putExtra("calculation", binding.secondTextView.getText())
                    i.putExtra("calculationValue", accumulator)
                }
                startActivity(i)
            } else {
                val i: Intent = Intent()
                if (!history.isEmpty()) {
                    i.putExtra("calculation", binding.secondTextView.getText())
                    i.putExtra("calculationValue", accumulator)
                }
                setResult(-1, i)
                finish()
            }
        }
    }

    /**
     * Applies pendingOperator only when an accumulator exists and the input is non-empty;
     * otherwise it tries to read the input as a new accumulator.
     */
    fun commitInput() {
        hasError = false
        if (!java.lang.Double.isNaN(accumulator)) {
            if (binding.editText.getText().toString().length > 0) {
                // A lone "." would not parse, so it is treated as 0.
                if (binding.editText.getText().toString().equals(".")) {
                    binding.editText.setText("0")
                }
                operand = java.lang.Double.parseDouble(binding.editText.getText().toString())
                // Clearing here readies the input for the next operand.
                binding.editText.setText(null as String?)
                if (pendingOperator == plusOp) {
                    accumulator += operand
                    // Each applied operation adds its result to history before the log line is
                    // built.
                    history.add(accumulator)
                    // The log line joins the top line, operand and result, e.g. "2+" plus "3 = 5"
                    // gives "2+3 = 5".
                    binding.secondTextView.setText(
                        binding.secondTextView.getText().toString()
                            .trim { it <= ' ' } + "\n" + binding.firstTextView.getText()
                            .toString() + df.format(operand) + " = " + df.format(accumulator)
                    )
                } else if (pendingOperator == minusOp) {
                    accumulator -= operand
                    history.add(accumulator)
                    binding.secondTextView.setText(
                        binding.secondTextView.getText().toString()
                            .trim { it <= ' ' } + "\n" + binding.firstTextView.getText()
                            .toString() + df.format(operand) + " = " + df.format(accumulator)
                    )
                } else if (pendingOperator == timesOp) {
                    accumulator *= operand
                    history.add(accumulator)
                    binding.secondTextView.setText(
                        binding.secondTextView.getText().toString()
                            .trim { it <= ' ' } + "\n" + binding.firstTextView.getText()
                            .toString() + df.format(operand) + " = " + df.format(accumulator)
                    )
                } else if (pendingOperator == divideOp) {
                    // Division follows Double rules, so dividing by zero yields Infinity instead
                    // of throwing.
                    accumulator /= operand
                    history.add(accumulator)
                    binding.secondTextView.setText(
                        binding.secondTextView.getText().toString()
                            .trim { it <= ' ' } + "\n" + binding.firstTextView.getText()
                            .toString() + df.format(operand) + " = " + df.format(accumulator)
                    )
                }
                return
            }
        }
        // Reached when no accumulator exists yet or the input is empty; parsing seeds the left
        // operand.
        try {
            accumulator = java.lang.Double.parseDouble(binding.editText.getText().toString())
        } catch (e: Exception) {
            // Empty input lands here, leaving the accumulator unchanged, so pressing two operators
            // in a row just swaps the operator.
            hasError = true
            operand = 0.0
        }
    }

    /**
     * Decides whether the input starts a new calculation or continues the current one before an
     * operator is stored.
     */
    fun handleOperatorInput() {
        if (binding.editText.getText().toString().length > 0) {
            if (binding.firstTextView.getText().toString().length > 0) {
                val list: List<String> = listOf<String>("+", "-", "/", "*")
                // A top line not ending in an operator holds a finished "a+b = c" result, so the
                // typed number replaces the accumulator instead of combining with it.
                if (!list.contains(
                        binding.firstTextView.getText().toString().last().toString()
                    )
                ) {
                    if (binding.editText.getText().toString().equals(".")) {
                        binding.editText.setText("0")
                    }
                    accumulator = java.lang.Double.parseDouble(binding.editText.getText().toString())
                } else {
                    commitInput()
                }
            } else {
                // An empty top line means this is the first operand, which commitInput parses into
                // the NaN accumulator.
                commitInput()
            }
        } else {
            // With empty input commitInput only flags an error, keeping the current accumulator
            // for the new operator.
            commitInput()
        }
    }
}
