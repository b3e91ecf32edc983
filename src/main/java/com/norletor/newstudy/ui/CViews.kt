/*
 * Draws two Compose option lists whose rows are each 42 dp high and tappable across the full
 * width. SingleRadio keeps no state of its own: it marks the row whose item equals selectedOption
 * and passes taps to onOptionSelected, so the caller must store the new choice and recompose with
 * it. MultiCheck instead flips the MutableState held in each MultiCheckData, so a toggle lasts
 * only as long as the caller keeps those objects.
 */
package com.norletor.newstudy.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.norletor.newstudy.vo.ChoiceItem

/**
 * 单选按钮
 *
 */
@Composable
fun SingleRadio(
    radioOptions: List<ChoiceItem>,
    selectedOption: ChoiceItem,
    onOptionSelected: (ChoiceItem) -> Unit
) {
    // selectableGroup marks the column as one group for accessibility, matching the
    // Role.RadioButton given to each row.
    Column(Modifier.selectableGroup()) {
        // Selection is tested with ==, so every item equal to selectedOption is drawn as selected,
        // not just one.
        radioOptions.forEach { item ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(42.dp)
                    .selectable(
                        selected = (item == selectedOption),
                        onClick = { onOptionSelected(item) },
                        role = Role.RadioButton
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // onClick is null, so taps are handled only by the row's selectable modifier and
                // the whole row is the target.
                RadioButton(
                    selected = (item == selectedOption),
                    onClick = null,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = Color(0xFF40879B)
                    )
                )
                Text(
                    text = item.content,
                    modifier = Modifier.padding(start = 16.dp)
                )
            }
        }
    }
}

@Composable
fun MultiCheck(checkOptions: List<MultiCheckData>) {
    Column {
        checkOptions.forEach { item ->
            Row(
                Modifier
                    .clickable { item.state.value = item.state.value.not() }
                    .fillMaxWidth()
                    .height(42.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // onCheckedChange is null because the row's clickable already inverts the state;
                // the checkbox only reads it.
                Checkbox(
                    checked = item.state.value,
                    onCheckedChange = null,
                    colors = CheckboxDefaults.colors(
                        checkedColor = Color(0xFF40879B)
                    ),
                )
                Text(
                    text = item.item.content,
                    modifier = Modifier.padding(start = 16.dp)
                )
            }
        }
    }
}
