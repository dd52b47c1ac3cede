/*
 * Builds the home screen: a top bar, a summary of all tasks, a two-level chip bar for choosing a
 * bounty group and category, and then either an empty state or a list of task cards. Everything
 * drawn comes from HomeViewModel's uiState. Chip taps and empty-state buttons call the view model
 * directly, while posting, searching, swiping and opening a task leave through callbacks. Each
 * card derives its title, badge, short description and author label from a Task via toHomeContent,
 * and its price comes from formatPrice. The file also holds the colour palette and a fixed sample
 * list of users and tasks.
 */
package app.posttask

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.baixiaosheng.R
import com.example.baixiaosheng.data.Task
import com.example.baixiaosheng.data.User
import java.util.Locale

/**
 * authorName is nullable, but toHomeContent always supplies a value, falling back to a literal when
 * the name is blank.
 */
private data class HomeTaskCardContent(
    val displayTitle: String,
    val badgeText: String,
    val shortDescription: String,
    val authorName: String?
)

/**
 * ARGB colour constants with a fully opaque alpha. The private ones can only be used in this file,
 * while primaryColor, titleTextColor and highlightColor are reachable from other code.
 */
private val backgroundColor = Color(0xFFF6F7FB)
val primaryColor = Color(0xFF3478F6)
private val buttonColor = Color(0xFF2563EB)
internal val titleTextColor = Color(0xFF111827)
private val bodyTextColor = Color(0xFF6B7280)
private val surfaceColor = Color(0xFFE8F0FF)
internal val highlightColor = Color(0xFFFEF3C7)
private val summaryColor = Color(0xFF92400E)

/**
 * The sample tasks below pick their authors from this list by index, so reordering it changes
 * which author each task shows.
 */
private val users = listOf(
    User("\u5C0F\u660E", R.drawable.xiaoming),
    User("\u5C0F\u7EA2", R.drawable.xiaohong),
    User("\u5F20\u4F1F", R.drawable.zhangwei)
)

/**
 * Fixed in-memory sample tasks with ids 1 to 4 and rewards 10, 25, 0 and 50, where users[0]
 * authors both the first and the last task. Summarised by HomeSummaryCard, they would show 4
 * items, a total of 85 and a maximum of 50.
 */
val tasks = listOf(
    Task(
        id = 1,
        title = "\u4EE3\u62FF\u5FEB\u9012",
        description = "\u4E0B\u5348\u4E09\u70B9\u5E2E\u5FD9\u53BB\u6821\u95E8\u53E3\u62FF\u4E2A\u5FEB\u9012\uFF0C\u6709\u70B9\u91CD\u3002",
        reward = 10.0,
        author = users[0],
        category = "\u8DD1\u817F"
    ),
    Task(
        id = 2,
        title = "\u6C42\u4E00\u4EFD\u7EBF\u6027\u4EE3\u6570\u7B14\u8BB0",
        description = "\u671F\u672B\u590D\u4E60\u6025\u7528\uFF0C\u5E0C\u671B\u80FD\u6709\u91CD\u70B9\u6E05\u6670\u7684\u7B14\u8BB0\uFF0C\u53EF\u6709\u507F\u3002",
        reward = 25.0,
        author = users[1],
        category = "\u5B66\u4E60"
    ),
    Task(
        id = 3,
        title = "\u5468\u672B\u7EC4\u961F\u6253\u7FBD\u6BDB\u7403",
        description = "\u627E\u51E0\u4E2A\u7403\u53CB\u5468\u672B\u4E0B\u5348\u4E00\u8D77\u6253\u7403\uFF0C\u5730\u70B9\u5728\u5B66\u6821\u4F53\u80B2\u9986\u3002",
        reward = 0.0,
        author = users[2],
        category = "\u751F\u6D3B"
    ),
    Task(
        id = 4,
        title = "\u7535\u8111\u6E05\u7070\u670D\u52A1",
        description = "\u7B14\u8BB0\u672C\u7535\u8111\u98CE\u6247\u58F0\u97F3\u592A\u5927\uFF0C\u9700\u8981\u6E05\u7070\uFF0C\u81EA\u5E26\u5DE5\u5177\u4F18\u5148\u3002",
        reward = 50.0,
        author = users[0],
        category = "\u6280\u80FD"
    )
)

/**
 * Whole amounts drop the decimals and all others get exactly two, both after the same currency
 * prefix: 10.0 gives "10", 12.5 gives "12.50" and 3.456 gives "3.46". Locale.CHINA makes the
 * decimal separator a dot whatever the device locale is.
 */
fun formatPrice(price: Double): String {
    // The remainder modulo 1.0 is zero exactly when the value has no fractional part, and that
    // case picks the integer form.
    return if (price % 1.0 == 0.0) {
        "\u00A5${price.toInt()}"
    } else {
        "\u00A5${"%.2f".format(Locale.CHINA, price)}"
    }
}

/**
 * Splits the title at an opening marker character. The text before it becomes the display title,
 * and the text between it and the closing marker becomes the badge. For a title built as A, open
 * marker, B, close marker, the result is title "A" and badge "B".
 */
private fun Task.toHomeContent(): HomeTaskCardContent {
    // substringBefore returns the whole string when the marker is absent. A blank result falls
    // back to the category, and a blank category falls back to the first 10 characters of the
    // description.
    val mainTitle = title.substringBefore("\u300A").trim().ifBlank { category.ifBlank { description.take(10) } }
    // The empty missing-delimiter value makes a title without the opening marker yield a blank
    // badge rather than the whole title, so the badge then falls back to the category and then to
    // a fixed literal. If the closing marker is missing, everything after the opening one is used.
    val badge = title.substringAfter("\u300A", "").substringBefore("\u300B").ifBlank { category.ifBlank { "\u672A\u5206\u7C7B" } }
    // Newlines become spaces before trimming so that the one-line subtitle stays on one line. A
    // 60-character description is cut to its first 52 characters, and a shorter one is kept whole.
    val shortDescription = description.replace("\n", " ").trim().take(52)
    // A blank author name, including one made only of spaces, is replaced by a fixed literal.
    return HomeTaskCardContent(
        displayTitle = mainTitle,
        badgeText = badge,
        shortDescription = shortDescription,
        authorName = if (author.name.isBlank()) "\u672A\u77E5" else author.name
    )
}

@Composable
fun HomeScreen(
    onPostTaskClick: () -> Unit,
    onSearchClick: () -> Unit,
    onSwipeCategory: (Int) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: HomeViewModel = viewModel(),
    onTaskClick: (Long) -> Unit = {}
) {
    // collectAsState recomposes the screen each time the view model emits a new state.
    val uiState by viewModel.uiState.collectAsState()
    // This inset is added to the 88dp bottom padding below, so the reserved band grows on devices
    // with a taller navigation bar.
    val navBarPadding = WindowInsets.navigationBars.asPaddingValues()

    Scaffold(
        modifier = modifier.fillMaxSize(),
        floatingActionButton = {
            FloatingActionButton(onClick = onPostTaskClick) {
                Text("+")
            }
        },
        containerColor = backgroundColor
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = 16.dp)
                .padding(bottom = 88.dp + navBarPadding.calculateBottomPadding())
        ) {
            // The modifier is passed explicitly because HomeTopBar gives it no default.
            HomeTopBar(modifier = Modifier, onSearchClick = onSearchClick)

            // Summarises tasks, not the filtered list, so the figures do not change with the
            // search or category.
            HomeSummaryCard(uiState.tasks)

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
            ) {
                // Chip taps go straight to the view model, but a swipe only yields a direction for
                // onSwipeCategory, so the caller decides what the step does.
                BountyCategoryBar(
                    selectedGroup = uiState.selectedBountyGroup,
                    selectedCategory = uiState.selectedCategory,
                    onGroupSelected = viewModel::selectGroup,
                    onCategorySelected = viewModel::selectCategory,
                    onSwipeCategory = onSwipeCategory,
                    modifier = Modifier
                )
            }

            // Order matters. An empty tasks list always shows the clear-search state, whose button
            // reloads; the category check below runs only when that list has tasks but
            // filteredTasks is empty.
            if (uiState.tasks.isEmpty()) {
                HomeEmptyState(
                    title = "\u6682\u65E0\u641C\u7D22\u6807\u7B7E",
                    subtitle = "\u8BF7\u6362\u4E00\u4E2A\u77ED\u8BED\u6216\u6E05\u7A7A\u641C\u7D22",
                    buttonText = "\u6E05\u9664\u641C\u7D22",
                    onClick = viewModel::loadTasks
                )
            } else if (uiState.filteredTasks.isEmpty()) {
                // Compares against the same literal BountyCategoryBar puts first in the category
                // row. Any other selection counts as a category filter, and the button then resets
                // the category to that literal; otherwise it resets the group to it.
                val hasTagFilter = uiState.selectedCategory != "\u5168\u90E8"
                HomeEmptyState(
                    title = if (hasTagFilter) {
                        "\u8BE5\u5206\u7C7B\u6682\u65E0\u4EFB\u52A1"
                    } else {
                        "\u8BE5\u5206\u7C7B\u6682\u65E0\u4EFB\u52A1"
                    },
                    subtitle = if (hasTagFilter) {
                        "\u8BE5\u5206\u7C7B\u6682\u65E0\u4EFB\u52A1"
                    } else {
                        "\u5F53\u524D\u7CBE\u786E\u641C\u7D22\u7684\u6807\u7B7E\u6682\u65E0\u4EFB\u52A1"
                    },
                    buttonText = if (hasTagFilter) {
                        "\u67E5\u770B\u5168\u90E8\u987A\u98CE\u52BF\u4EFB\u52A1"
                    } else {
                        "\u6E05\u9664\u641C\u7D22"
                    },
                    onClick = if (hasTagFilter) {
                        { viewModel.selectCategory("\u5168\u90E8") }
                    } else {
                        { viewModel.selectGroup("\u5168\u90E8") }
                    }
                )
            } else {
                // This list is reached only when filteredTasks has at least one task, and it
                // scrolls inside the space left below the chip bar.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    contentPadding = androidx.compose.foundation.layout.PaddingValues(top = 2.dp)
                ) {
                    // Keys by task id so that Compose keeps each item's state when the list is
                    // filtered. LazyColumn requires keys to be unique, so two tasks sharing an id
                    // would fail at runtime.
                    items(uiState.filteredTasks, key = { it.id }) { task ->
                        TaskCard(task, onClick = { onTaskClick(task.id) })
                    }
                }
            }
        }
    }
}

/**
 * Shows the group chips and, for a group that has categories, a second row of category chips. A
 * horizontal drag anywhere over the bar is reported as a step of +1 or -1.
 */
@Composable
fun BountyCategoryBar(
    selectedGroup: String,
    selectedCategory: String,
    onGroupSelected: (String) -> Unit,
    onCategorySelected: (String) -> Unit,
    onSwipeCategory: (Int) -> Unit,
    modifier: Modifier
) {
    // Horizontal drag distance accumulated during one swipe gesture
    var dragTotal = 0f
    // pointerInput is keyed on both selections, so gesture detection restarts whenever either
    // selection changes.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .pointerInput(selectedGroup, selectedCategory) {
                // Each gesture starts from zero and adds every drag delta. At the end, a negative
                // total (a drag to the left) sends 1 and anything else sends -1. For example, a
                // drag totalling -120px sends 1, one totalling +40px sends -1, and one netting
                // exactly zero also sends -1.
                detectHorizontalDragGestures(
                    onDragStart = { dragTotal = 0f },
                    onDragEnd = { onSwipeCategory(if (dragTotal < 0f) 1 else -1) },
                    onHorizontalDrag = { _, dragAmount -> dragTotal += dragAmount }
                )
            }
    ) {
        // The group row is always shown.
        CategoryChipRow(BountyCategories.allGroupTitles, selectedGroup, onGroupSelected)

        val categories = BountyCategories.categoriesForGroup(selectedGroup)
        // When categoriesForGroup returns an empty list, the category row is left out entirely and
        // selectedCategory has no chip.
        if (categories.isNotEmpty()) {
            // The all-item literal is put first, and it is the same value HomeScreen compares
            // selectedCategory against.
            CategoryChipRow(
                options = listOf("\u5168\u90E8") + categories,
                selected = selectedCategory,
                onSelected = onCategorySelected,
                modifier = Modifier.padding(top = 8.dp)
            )
        }
    }
}

/**
 * A chip counts as selected by plain string equality. A selected value missing from options
 * therefore highlights nothing, and a value listed twice highlights both chips.
 */
@Composable
private fun CategoryChipRow(
    options: List<String>,
    selected: String,
    onSelected: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Without a key, chips are identified by their position in options.
        items(options) { option ->
            FilterChip(
                selected = option == selected,
                onClick = { onSelected(option) },
                label = { Text(option) }
            )
        }
    }
}

/**
 * Summarises whatever list it is given as three figures side by side: count, reward total and
 * highest reward.
 */
@Composable
internal fun HomeSummaryCard(tasks: List<Task>) {
    val total = tasks.size
    val totalReward = tasks.sumOf { it.reward }
    // maxOfOrNull returns null for an empty list, and that becomes 0.0, so an empty list shows 0
    // items, 0 and 0.
    val maxReward = tasks.maxOfOrNull { it.reward } ?: 0.0

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            SummaryMetric("\u5F53\u524D\u9700\u6C42", "$total \u5355")
            // toInt truncates rather than rounds: rewards of 12.5 and 0.75 sum to 13.25 and show
            // as 13, whereas formatPrice would keep the decimals.
            SummaryMetric("\u4ECA\u65E5\u4F18\u8D28\u60AC\u8D4F", "\u00A5${totalReward.toInt()}")
            SummaryMetric("\u6700\u9AD8\u60AC\u8D4F", "\u00A5${maxReward.toInt()}")
        }
    }
}

/**
 * Draws the value in bold above its smaller label, left-aligned, at 45 percent of the maximum
 * width the parent offers.
 */
@Composable
fun SummaryMetric(title: String, value: String) {
    Column(
        modifier = Modifier.padding(start = 12.dp).fillMaxWidth(0.45f),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = value,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            color = titleTextColor
        )
        Text(
            text = title,
            style = MaterialTheme.typography.labelSmall,
            color = bodyTextColor
        )
    }
}

@Composable
private fun HomeTopBar(modifier: Modifier, onSearchClick: () -> Unit) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Surface(
            modifier = Modifier.size(44.dp),
            shape = CircleShape,
            color = surfaceColor
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_launcher_foreground),
                contentDescription = null,
                modifier = Modifier.padding(8.dp)
            )
        }
        Spacer(modifier = Modifier.width(14.dp))
        // weight(1f) lets the title take all the width left after the two 44dp circles and the
        // spacer, which pushes the search button to the right edge.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // The title comes from a string resource, so it can follow the device language,
            // whereas inline literals cannot.
            Text(
                text = stringResource(R.string.home_title_popular_tasks),
                color = titleTextColor,
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold
            )
        }
        // The white circle behind the 44dp button is drawn by background with CircleShape, and a
        // tap calls onSearchClick.
        IconButton(
            onClick = onSearchClick,
            modifier = Modifier
                .size(44.dp)
                .background(Color.White, shape = CircleShape)
        ) {
            Image(
                painter = painterResource(id = R.drawable.xiaoming),
                contentDescription = "搜索",
                modifier = Modifier.size(32.dp)
            )
        }
    }
}

/**
 * Centres a title, an optional subtitle and one button in all the space it is given.
 */
@Composable
private fun HomeEmptyState(
    title: String,
    subtitle: String?,
    buttonText: String,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold,
            color = titleTextColor
        )
        // A null subtitle becomes an empty Text that still keeps its 8dp top padding, so the
        // button sits in the same place with or without a subtitle.
        Text(
            text = subtitle ?: "",
            modifier = Modifier.padding(top = 8.dp),
            color = bodyTextColor,
            style = MaterialTheme.typography.bodyMedium
        )
        Button(
            onClick = onClick,
            modifier = Modifier.padding(top = 16.dp),
            shape = RoundedCornerShape(18.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color.White, contentColor = buttonColor),
            elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp)
        ) {
            Text(buttonText)
        }
    }
}

/**
 * 紧凑版任务卡片。
 * 只保留：标题 + 1 行描述 + 报酬 + 发布者 + 分类标签。
 */
@Composable
fun TaskCard(task: Task, onClick: () -> Unit = {}, modifier: Modifier = Modifier) {
    // toHomeContent is recomputed on every recomposition of the card, without caching.
    val content = task.toHomeContent()
    // This Card overload takes onClick, which makes the whole card a single tap target.
    Card(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        // The short description is passed as both subtitle and summaryText, and formatPrice turns
        // the reward into the price badge text.
        TaskCardContent(
            title = content.displayTitle,
            subtitle = content.shortDescription,
            price = formatPrice(task.reward),
            summaryText = content.shortDescription,
            authorName = content.authorName,
            badgeText = content.badgeText,
            titleStyle = 0
        )
    }
}

/**
 * Body of the compact card: category badge and price badge, the title, one line of description
 * and the publisher. summaryText and titleStyle are not drawn by this compact layout.
 */
@Composable
private fun TaskCardContent(
    title: String,
    subtitle: String,
    price: String,
    summaryText: String,
    authorName: String?,
    badgeText: String,
    titleStyle: Int
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Row {
            // The category badge shares surfaceColor with the circle behind the top-bar icon.
            Surface(shape = RoundedCornerShape(13.dp), color = surfaceColor) {
                Text(
                    text = badgeText,
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                    color = Color(0xFF1D4ED8),
                    style = MaterialTheme.typography.labelMedium
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Surface(shape = RoundedCornerShape(13.dp), color = highlightColor) {
                Text(
                    text = price,
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
                    color = summaryColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
        // Titles wrap to at most two lines and then end in an ellipsis.
        Text(
            text = title,
            modifier = Modifier.padding(top = 12.dp),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            color = titleTextColor
        )
        // The 52-character cut in toHomeContent happens first, and the ellipsis then handles any
        // remaining overflow on this single line.
        Text(
            text = subtitle,
            modifier = Modifier.padding(top = 7.dp),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyMedium,
            color = bodyTextColor
        )
        // orEmpty turns a null author into an empty line that still takes its 14dp top padding.
        Text(
            text = authorName.orEmpty(),
            modifier = Modifier.padding(top = 14.dp),
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium,
            color = bodyTextColor
        )
    }
}
