package app.navigation;

import com.example.baixiaosheng.ui.navigation.Route;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class BottomNavItems {
    /**
     * Fixed bottom bar order: inbox, chat, articles, groups. Each entry pairs a route with three
     * numeric arguments, the first two equal.
     */
    public static final List items = CollectionsKt.listOf(new IntrinsicsHelper[]{new IntrinsicsHelper(Route.Inbox.INSTANCE, 2130968634, 2130968634, 2131362100), new IntrinsicsHelper(Route.Chat.INSTANCE, 2130968591, 2130968591, 2131362098), new IntrinsicsHelper(Route.Articles.INSTANCE, 2130968594, 2130968594, 2131362097), new IntrinsicsHelper(Route.Groups.INSTANCE, 2130968603, 2130968603, 2131362099)});
}
