/*
 * Packs two Compose bodies into one callable object. The private constructor stores the values in
 * generic slots, and invoke casts them back according to kind. For the list body, the slots hold
 * the error text, click handler, tasks, filters and selected-tab state. For the ticket body, they
 * hold the subject, its change handler, the content, its change handler and the submit action, and
 * loading holds the submitting flag. Callers must go through the two public constructors so that
 * each slot's type matches what invoke casts it to.
 */
package app.ui.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.baixiaosheng.R

// Kind 0 renders the task list scaffold body, kind 1 the create-ticket card body.
internal class ScreenContentLambda private constructor(
    private val kind: Int,
    private val title: String?,
    private val callback: Any?,
    private val loading: Boolean,
    private val data: Any?,
    private val extra: Any?,
    private val state: Any?
) {

    /**
     * Puts errorMessage in title, onTaskClick in callback, tasks in data, tabTitles in extra and
     * selectedTab in state, matching the casts in invoke's kind 0 branch.
     */
    constructor(
        loading: Boolean,
        errorMessage: String?,
        tasks: List<TaskItem>,
        onTaskClick: Function1<TaskItem, Unit>,
        selectedTab: MutableIntState,
        tabTitles: List<TaskFilter>
    ) : this(0, errorMessage, onTaskClick, loading, tasks, tabTitles, selectedTab)

    /**
     * submitting goes into the loading slot, so in kind 1 it disables the submit button rather
     * than showing a spinner.
     */
    constructor(
        subject: String,
        onSubjectChange: Function1<String, Unit>,
        content: String,
        onContentChange: Function1<String, Unit>,
        submitting: Boolean,
        onSubmit: Function0<Unit>
    ) : this(1, subject, onSubjectChange, submitting, content, onContentChange, onSubmit)

    /**
     * Only kind 0 reads padding, as the scaffold's PaddingValues; kind 1 ignores it. Always returns
     * Unit.
     */
    @Composable
    fun invoke(padding: Any?): Any? {
        // Casts to generic types only check the raw type, so a wrongly typed element would fail
        // later, when it is used, not here.
        if (kind == 0) {
            val innerPadding = padding as PaddingValues
            val onTaskClick = callback as Function1<TaskItem, Unit>
            val errorMessage = title
            val tasks = data as List<TaskItem>
            val filters = extra as List<TaskFilter>
            val selectedTab = state as MutableIntState
            Column(
                modifier = Modifier.fillMaxSize().padding(innerPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                // Tab indices follow the order of filters. A click writes its index back into
                // selectedTab, which this row also reads to mark the selected tab.
                ScrollableTabRow(
                    selectedTabIndex = selectedTab.intValue,
                    edgePadding = 16.dp,
                    tabs = {
                        filters.forEachIndexed { i, filter ->
                            Tab(selected = i == selectedTab.intValue, onClick = { selectedTab.intValue = i }, text = { Text(filter.label) })
                        }
                    }
                )
                // Branch order matters: loading wins over an error, and an error hides the list
                // even when tasks is not empty. An empty tasks list with no error gives an empty
                // LazyColumn.
                when {
                    loading -> {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ){
                            CircularProgressIndicator()
                        }
                    }
                    errorMessage != null -> {
                        Box(
                            modifier = Modifier.fillMaxSize().padding(24.dp),
                            contentAlignment = Alignment.Center
                        ){
                            Text(
                                text = errorMessage,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.titleMedium
                            )
                        }
                    }
                    else -> {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(16.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            // Keying by id keeps each row's state when the list changes order or
                            // content. Two items with the same id make LazyColumn throw.
                            items(tasks, key = { it.id }) { item -> TaskFlowCard(item) { onTaskClick(item) } }
                        }
                    }
                }
            }
            return Unit
        } else {
            // Slots are read in the order set by the second constructor: title is the subject,
            // data the content, and extra and state the content handler and submit action.
            val subject = title as String
            val onSubjectChange = callback as Function1<String, Unit>
            val content = data as String
            val onContentChange = extra as Function1<String, Unit>
            val onSubmit = state as Function0<Unit>
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start
            ){
                Text(
                    text = stringResource(id = R.string.support_create_ticket),
                    color = Color(0xFF111827),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                // The field is controlled: it shows subject and changes only when the caller
                // updates that value through onSubjectChange.
                OutlinedTextField(
                    value = subject,
                    onValueChange = onSubjectChange,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(text = stringResource(id = R.string.support_ticket_subject)) },
                    singleLine = true
                )
                // The content field has no singleLine flag and a fixed height of 112dp, so longer
                // text scrolls inside it.
                OutlinedTextField(
                    value = content,
                    onValueChange = onContentChange,
                    modifier = Modifier.fillMaxWidth().height(100.dp + 12.dp),
                    label = { Text(text = stringResource(id = R.string.support_ticket_content)) }
                )
                // Only this button is disabled while submitting; both text fields stay editable.
                Button(
                    onClick = onSubmit,
                    modifier = Modifier.align(Alignment.End),
                    enabled = (!loading),
                    shape = RoundedCornerShape(14.dp)
                ){
                    Text(text = stringResource(id = R.string.support_submit_ticket))
                }
            }
            return Unit
        }
    }
}
