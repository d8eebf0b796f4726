/*
 * Renders a read-only screen of maintenance items flagged from recent alarms: a scaffold with a
 * back-arrow app bar over a scrolling column of an intro line, a bold two-column header (position,
 * content) and one row per item. MaintAlarmList passes the title and click callback to Appbar and
 * the list to Body, which hands it to TableBody. The header and rows use the same layout: a fixed
 * 130dp first column and a second column filling the rest after an 8dp gap. The columns stay
 * aligned only while both layouts keep these values.
 */
package com.torsaro.weibao.module_task.modules.maintenance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.torsaro.weibao.module_task.bean.MaintAlarmAB
import com.torsaro.weibao.module_task.compose.ui.theme.Wxb_wbTheme
import com.torsaro.weibao.module_task.compose.ui.theme.shapes
import com.torsaro.weibao.module_task.compose.ui.theme.wxbDividerColor
import com.torsaro.weibao.module_task.compose.ui.theme.wxbRectangleBgColor

import java.util.ArrayList

/**
 * The caller owns both the item list and the navigation callback. Nothing here changes the list or
 * keeps state apart from the scroll position.
 */
@Composable
fun MaintAlarmList(title: String, onNavClick: () -> Unit, itemList: ArrayList<MaintAlarmAB>) {

    Scaffold(
        topBar = {
            Appbar(title, onNavClick)
        },
    ) {
        Body(itemList)
    }
}

@Composable
fun Body(itemList: ArrayList<MaintAlarmAB>) {

    // Padding comes before verticalScroll, so the 16dp inset sits outside the scrolling area.
    // Every row is composed at once, with no lazy loading, so a long list composes all of its
    // items.
    Column(Modifier
        .padding(16.dp)
        .verticalScroll(rememberScrollState())
    ) {
        // Light-grey intro line that sits above the table.
        Text("根据近期电梯告警情况，需要关注以下维保项", style = TextStyle(Color.LightGray))
        Spacer(Modifier.height(16.dp))
        TableHeader()
        TableBody(itemList)
    }
}

@Composable
fun TableHeader() {
    ConstraintLayout(
        Modifier
            .fillMaxWidth()
            .background(color = wxbRectangleBgColor, shape = shapes.medium)
            .padding(16.dp)
    ) {
        val (positionRef, contentRef) = createRefs()

        // The 130dp width must match the first column in TableBody for the header to line up with
        // the rows.
        Text(
            "位置", modifier = Modifier
                .width(130.dp)
                .constrainAs(positionRef) {
                    start.linkTo(parent.start)
                    // Linking both top and bottom to the parent centres the label vertically
                    // within the header.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }, fontWeight = FontWeight.Bold
        )
        Text("内容", modifier = Modifier.constrainAs(contentRef) {
            // fillToConstraints between the 8dp margin and the parent end gives this column the
            // remaining width. Long text therefore wraps inside the column instead of pushing past
            // the edge.
            start.linkTo(positionRef.end, margin = 8.dp)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
        }, fontWeight = FontWeight.Bold)

    }
}

@Composable
fun TableBody(itemList: ArrayList<MaintAlarmAB>) {
    Column(Modifier.fillMaxWidth()) {
        // Each item yields one row followed by a divider. An empty list leaves only the header and
        // intro text.
        itemList.forEach {
            ConstraintLayout(
                Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
            ) {
                val (positionRef, contentRef) = createRefs()
                // A null position or item name is shown as "-", so the row never collapses to an
                // empty cell.
                val positionText = it.positionName ?: "-"
                val itemText = it.itemName ?: "-"

                Text(
                    positionText, modifier = Modifier
                        .width(130.dp)
                        .constrainAs(positionRef) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                )

                // Uses the same constraints as the header's content column. A multi-line item name
                // makes the row taller, and the position text is centred against it.
                Text(itemText, modifier = Modifier.constrainAs(contentRef) {
                    start.linkTo(positionRef.end, margin = 8.dp)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                })
            }
            // The divider is drawn after every row, including the last one.
            Divider(color = wxbDividerColor, thickness = 1.dp)
        }
    }
}

/**
 * App bar
 *
 * @param title 标题
 */
@Composable
private fun Appbar(title: String, onNavClick: () -> Unit) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onNavClick) {
                // The null content description means screen readers give no label for the icon
                // itself.
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        backgroundColor = Color.White,
    )
}

@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    val itemArrayList = ArrayList<MaintAlarmAB>()
    // The range 0..19 is inclusive and gives 20 items. For index 3, startId is 103, endId is 203
    // and all names end in "_3".
    for (index in 0..19) {
        itemArrayList.add(
            MaintAlarmAB(
                startId = index + 100,
                endId = index + 200,
                alarmType = "alarmType_$index",
                alarmTypeName = "alarmTypeName_$index",
                positionCode = "positionCode_$index",
                positionName = "positionName_$index",
                itemCode = "itemCode_$index",
                itemName = "itemName_$index"
            )
        )
    }
    // Forces the light theme, so the preview ignores the system dark setting.
    Wxb_wbTheme(darkTheme = false) {
        MaintAlarmList(
            title = "Android",
            onNavClick = {  },
            itemList = itemArrayList
        )
    }
}
