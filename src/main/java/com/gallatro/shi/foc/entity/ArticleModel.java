/*
 * Holds a fixed catalogue of article entries and hands it out as lists. Each entry pairs an image
 * URL, a heading, an optional subheading and a relative path to a text file. Five static factories
 * each build a fresh ArrayList on every call and fill it in a fixed order, so list position is
 * stable from call to call. Callers may change a returned list without touching later results. No
 * state is shared between calls and no call order is required. Instances expose public mutable
 * fields and report one constant item type.
 */
package com.gallatro.shi.foc.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable with only String fields, so an instance can go through Java
 * serialization whole. The fields are public and non-final, so any holder can overwrite them after
 * construction.
 */
public class ArticleModel implements Serializable {
    /**
     * Image address as a full URL; it is the empty string in every getData4 entry.
     */
    public String img;
    /**
     * Main heading of the entry; empty in every getData4 entry.
     */
    public String title;
    /**
     * Secondary text: a one-line quote in getData, a longer summary in getData3, and the empty
     * string in getData1, getData2 and getData4. It is never null in the shown lists.
     */
    public String title2;
    /**
     * Relative path with no leading slash, made of a folder and a file name such as aone/t1.txt.
     * The same path appears in more than one entry and more than one list, so it does not identify
     * an entry on its own.
     */
    public String filePath;

    /**
     * Stores the four arguments as given with no checks, so null or empty values pass straight
     * through. Argument order is image, heading, subheading, path; since all four are Strings,
     * swapping two of them still compiles.
     */
    public ArticleModel(String img, String title,String title2, String filePath) {
        this.img = img;
        this.title = title;
        this.title2 = title2;
        this.filePath = filePath;
    }

    /**
     * Builds the thirty-entry list whose files run aone/t1.txt to aone/t30.txt in order, so the
     * entry at index i uses file t(i+1). For example, index 0 maps to aone/t1.txt and index 29 to
     * aone/t30.txt.
     */
    public static List<ArticleModel> getData() {
        // A new list per call; nothing is cached, so each call allocates thirty fresh objects.
        List<ArticleModel> data = new ArrayList<>();

        // Each entry here pairs a short category heading with a one-sentence quote as the
        // subheading.
        data.add(new ArticleModel(
                "https://pics1.baidu.com/feed/9a504fc2d5628535aa92c57bb33f85cfa6ef6357.jpeg?token=fbc1df76c0cee35f3733a7e656f17b3e",
                "撒娇卖萌",
                "我是天使我是小公主，我有什么事是撒个娇不能解决的?",
                "aone/t1.txt")
        );
        // Entries follow the same four-argument pattern; appending one with the next file number,
        // t31.txt, keeps the index-plus-one rule intact.
        data.add(new ArticleModel(
                "https://pics6.baidu.com/feed/7acb0a46f21fbe09abf1d8710fa6ff3a8644ad7c.jpeg?token=a0e977d77bcbfd399734f9f34c1112c4",
                "伤感",
                "我们生活在同一片天空下，却始终不能走进彼此的内心。",
                "aone/t2.txt")
        );
        data.add(new ArticleModel(
                "https://pics5.baidu.com/feed/78310a55b319ebc4c03d7195e1d43ff51f171674.jpeg?token=9ba7a2271bc2cfc33b32fc14d4ea1487",
                "情感",
                "此时，只是一个人抱着所有的痛，去走、去呐喊、去无力、俩个人说好的坚持里。",
                "aone/t3.txt")
        );
        data.add(new ArticleModel(
                "https://pics2.baidu.com/feed/b58f8c5494eef01f22bf9fa63b10692cbd317d26.jpeg?token=2d08210c34dd341bf0ddc07d590e1d40",
                "心坎",
                "那些我们所相信过的诺言，终于还是成了一记耳光，啪的一声扇在了自己脸上。",
                "aone/t4.txt")
        );
        data.add(new ArticleModel(
                "https://pics7.baidu.com/feed/94cad1c8a786c91779272a44b1d380c63ac7579a.jpeg?token=be5a4065be5748f3f03d79b3478ad6e5",
                "人心",
                "刮风的时候要学会一个人颤抖，而不是奢望谁的手。",
                "aone/t5.txt")
        );
        data.add(new ArticleModel(
                "https://pics4.baidu.com/feed/71cf3bc79f3df8dc57ce3f480ae1828245102876.jpeg?token=fdc1c24f7f73cfd9213a34cc8900ba59",
                "累了",
                "牵念，轻摁着如风的时光，无奈捣碎着凌乱的思想，这样一个微凉的夜，心，为谁妖娆，为谁感伤。",
                "aone/t6.txt")
        );
        data.add(new ArticleModel(
                "https://pics4.baidu.com/feed/d000baa1cd11728b1e94764b7b8228c7c2fd2ca2.jpeg?token=969862365a6532260b55eaaf7696740a",
                "悲-语录",
                "你总是情话太多对谁都说，我总是情话太少只对你好。",
                "aone/t7.txt")
        );
        data.add(new ArticleModel(
                "https://pics6.baidu.com/feed/63d9f2d3572c11dfac28a62a6f5989d9f603c241.jpeg?token=f7e9cd24035ffe1a9582b2430e7891fa",
                "忧-语录",
                "再回首，有无奈，也有释然，有后悔，也有回味，有遗憾，也有怀念。",
                "aone/t8.txt")
        );
        data.add(new ArticleModel(
                "https://pics4.baidu.com/feed/8c1001e93901213f424f3e8700d8dcd82f2e9532.jpeg?token=f70c02bac62f9ca4c53d44fed50fe1f0",
                "人生",
                "矫情的话要尽量憋在心里，天亮了你就会庆幸没说出口。",
                "aone/t9.txt")
        );
        data.add(new ArticleModel(
                "https://pics2.baidu.com/feed/c995d143ad4bd113113a143951954e064afb058d.jpeg?token=30e86fa77f8a7aff10b2cc97e180839f",
                "暖心",
                "生活就是一只看不见的储蓄罐，你投入的每一份努力都不会白费。午安，各位。",
                "aone/t10.txt")
        );
        data.add(new ArticleModel(
                "https://pics3.baidu.com/feed/7acb0a46f21fbe09e2687b962e56e63a8744ad3a.jpeg?token=89309fda979ee0580d65f58301f54556",
                "触动",
                "你给自己一个高度，世界总会还你一个尺度。无论生活怎样，都不要忘记微笑，愿你成为自己的太阳，无需凭借谁的光!",
                "aone/t11.txt")
        );
        data.add(new ArticleModel(
                "https://pics7.baidu.com/feed/42166d224f4a20a40e2abc4bc463712b730ed0c5.jpeg?token=5407318ae31d3c5e61769057d6b1b56b",
                "心累",
                "不求名悠游自得不重利仁义之士不动情清心寡欲善修身积德一世",
                "aone/t12.txt")
        );
        // This heading repeats the one at index 2 while the file differs, so headings are not
        // unique within the list either.
        data.add(new ArticleModel(
                "https://pics7.baidu.com/feed/7aec54e736d12f2ee809ed009ded3c6b8535687f.jpeg?token=2aa5e8a609ae238a8f7b7d262ad28269",
                "情感",
                "自己喜欢的未必是自己擅长的，自己擅长的又未必是自己喜欢的。",
                "aone/t13.txt")
        );
        data.add(new ArticleModel(
                "https://pics2.baidu.com/feed/91529822720e0cf3e0654ebfe1681b16bf09aa98.jpeg?token=a7c9c8599fd63acb122e97820312e445",
                "爱情",
                "没有备胎，也不玩暧昧，我把我所有的温暖和宽容，淫荡和撒娇，眼泪和笑容，好脾气和孩子气都给了你，可你还是离开了，让我怎么再收拾好自己重新给别人，可能要很久很久吧。",
                "aone/t14.txt")
        );
        data.add(new ArticleModel(
                "https://pics4.baidu.com/feed/b7003af33a87e950bf694e3f7316ba4afbf2b41b.jpeg?token=d7db5b67984cdbc70c31e610034323e8",
                "个性",
                "我们有时会错误地以为，得不到的，才是珍贵的，已经拥有的，都是廉价的。",
                "aone/t15.txt")
        );
        data.add(new ArticleModel(
                "https://pics6.baidu.com/feed/c75c10385343fbf215b43dbcfd210b8964388f7a.jpeg?token=dca1415840a7e8a487cf3cc33bdfc149",
                "清新",
                "经历了千回百转，才知道情深意浓;错过了多年以后，才知道珍惜拥有。",
                "aone/t16.txt")
        );
        data.add(new ArticleModel(
                "https://pics4.baidu.com/feed/caef76094b36acaf80b7364b0e874c1900e99c9e.jpeg?token=52867f053528e0ecb949b07a26cb97a7",
                "拒绝",
                "我们花了时间学说话，却要花数十年的时间学会闭嘴。",
                "aone/t17.txt")
        );
        data.add(new ArticleModel(
                "https://pics0.baidu.com/feed/0df3d7ca7bcb0a46443006c47f3e372d6a60afa0.jpeg?token=603264d938bdcd5b2655f0baa359430a",
                "受伤",
                "男生可以不帅，但对媳妇好那才是必须的!",
                "aone/t18.txt")
        );
        data.add(new ArticleModel(
                "https://pics6.baidu.com/feed/6d81800a19d8bc3e31f3bf3066051b17aad345ed.jpeg?token=ae29e33a6d33e2e7b819d1a7c6d49c2d",
                "治愈",
                "我们的欲望把彩虹的颜色借给那只不过是云雾的人生。",
                "aone/t19.txt")
        );
        data.add(new ArticleModel(
                "https://pics2.baidu.com/feed/472309f79052982273e6ddae66edc0c20b46d4b3.jpeg?token=6ae77fb1767e0a3e660f24a3f87f2cf9",
                "寂寞",
                "你不知道我悄悄进你空间，看你回复别人的暧昧留言，心里泛酸。",
                "aone/t20.txt")
        );
        data.add(new ArticleModel(
                "https://pics5.baidu.com/feed/9825bc315c6034a819fc64b77a33f25d09237690.jpeg?token=b535dbd2f8510324e50ab0e33f92e83f",
                "原谅",
                "对喜欢的人，再无足轻重的小事，也可以讲得眉飞色舞；对不喜欢的人，在重要的事情也可以一笔带过。",
                "aone/t21.txt")
        );
        data.add(new ArticleModel(
                "https://pics4.baidu.com/feed/faf2b2119313b07e368a073341c92a2a97dd8cfa.jpeg?token=46ef941633116feaa9cbaa07d85a3681",
                "失落",
                "有一种客气，非常的礼貌，包含了多少的泪，有一种悲伤，说多了更累，有一句我走了，包含多少的没钱。",
                "aone/t22.txt")
        );
        data.add(new ArticleModel(
                "https://pics2.baidu.com/feed/b21bb051f81986180aa2ece6af8b9b7a8ad4e65f.jpeg?token=25c89a7e62558234ab650fff68422f63",
                "深刻",
                "我总是太容易因为小事难过而荒废时间，忘记了我不奔跑不会有人给我撑伞。",
                "aone/t23.txt")
        );
        data.add(new ArticleModel(
                "https://pics6.baidu.com/feed/fc1f4134970a304ed0028cae22ad128fc9175c35.jpeg?token=613f46c0fcf164ee652af7bcfb66273b",
                "人生",
                "小智者咄咄逼人，小善者斤斤计较，小骄傲者则露出不可一世的傲慢脸相。",
                "aone/t24.txt")
        );
        data.add(new ArticleModel(
                "https://pics7.baidu.com/feed/11385343fbf2b211a9fcef9cd29ad6310dd78e31.jpeg?token=2ad068aebfec3ee34d92f41dfcd80138",
                "温暖",
                "最大的庸俗是装腔作势，最大的媚俗是人云亦云，最大的卑俗是顾影自怜。",
                "aone/t25.txt")
        );
        data.add(new ArticleModel(
                "https://pics1.baidu.com/feed/2934349b033b5bb5d47dd96b8cca6630b700bca4.jpeg?token=854b213e012c4604f42230b7647a28ed",
                "心痛",
                "他走了，夜晚陪我喝酒的人，在大风中拢着手点烟的人，反反复复唱着一句歌的人，留你独自于此。",
                "aone/t26.txt")
        );
        data.add(new ArticleModel(
                "https://pics1.baidu.com/feed/e7cd7b899e510fb35a042a1e496c519cd0430c86.jpeg?token=034342bc763d1b2f0537e8223bf41f53",
                "品位",
                "心里有你的人，总会主动找你;心里没有你的人，总是自动忽略你。其实，沉默就是答案，躲闪就是答案，不再主动就是答案，其实，你早该明白了。",
                "aone/t27.txt")
        );
        data.add(new ArticleModel(
                "https://pics7.baidu.com/feed/8d5494eef01f3a291364b88efe7e25385d607ca2.jpeg?token=3bf486551b093bc93db0bad37bd1ffae",
                "入心",
                "我把荆棘当作铺满鲜花的原野，人间便没有什么能将我折磨的。",
                "aone/t28.txt")
        );
        data.add(new ArticleModel(
                "https://pics6.baidu.com/feed/ca1349540923dd5437a3c765b2f73ad79e8248f6.jpeg?token=53acd10348c72535512e4ce8533f9041",
                "温柔",
                "自己喜欢的日子，就是最美的日子;适合自己的活法，就是最好的活法。",
                "aone/t29.txt")
        );
        data.add(new ArticleModel(
                "https://pics7.baidu.com/feed/7c1ed21b0ef41bd55c9aa1c6b0d706c238db3dca.jpeg?token=a5495057d63ab27fb30b15dd7387ec94",
                "文艺",
                "你离开的那天，我打开字典开始查什么是厌倦，在第二百三十七页，斤字部、九画的那一页我只查到两个字：新鲜。",
                "aone/t30.txt")
        );
        // The returned list is a plain mutable ArrayList that belongs to the caller.
        return data;
    }

    /**
     * Builds fourteen entries with empty subheadings whose files come from two folders in an
     * interleaved order: atwo t1 to t3, then aone t1, t2, t3, t6, then atwo t4 to t8, then aone t4
     * and t5. Index therefore does not map to a file number by formula; index 3 uses aone/t1.txt
     * while index 7 uses atwo/t4.txt.
     */
    public static List<ArticleModel> getData1() {
        List<ArticleModel> data = new ArrayList<>();

        data.add(new ArticleModel(
                "https://t10.baidu.com/it/u=3145876149,1419411769&fm=173&app=25&f=JPEG?w=640&h=853&s=D0A32EF19C14CEDC7C00EF280300F045",
                "手机摄影系列教程-几个提升照片逼格的小技巧",
                "",
                "atwo/t1.txt")
        );
        data.add(new ArticleModel(
                "https://www.fsbus.com/wp-content/uploads/2019/07/063317RAE.jpg",
                "手机拍夜景的5个简单技巧",
                "",
                "atwo/t2.txt")
        );
        data.add(new ArticleModel(
                "https://www.fsbus.com/wp-content/uploads/201111/f29da71c21d5ba8eec70a41ec925aa4d20111121031816.jpg",
                "风光摄影技巧之构图：风景永远不会动",
                "",
                "atwo/t3.txt")
        );

        // This and the next three entries carry the same aone path strings that getData uses for
        // some of its entries, though their headings and images differ.
        data.add(new ArticleModel(
                "https://p0.itc.cn/images01/20220213/8169bcc7a7e84b42a7004ee556fc7b25.jpeg",
                "2个很实用的摄影色彩技巧，让你的照片轻松出彩！",
                "",
                "aone/t1.txt")
        );
        data.add(new ArticleModel(
                "https://pics1.baidu.com/feed/3c6d55fbb2fb43167853ca26e4149f2708f7d357.jpeg?token=67df33d0719e638ab1aef8ae1b1287c4&s=6F320EC7347ADF96C39518FB0300C01A",
                "摄影爱好者必读 五种常见拍照技巧解析",
                "",
                "aone/t2.txt")
        );
        data.add(new ArticleModel(
                "https://t11.baidu.com/it/u=132144589,3200760333&fm=173&s=3D0453301A616705E43CC8C20300E0BB&w=600&h=405&img.JPEG",
                "50个摄影技巧，太强大了！",
                "",
                "aone/t3.txt")
        );
        // Jumps to aone/t6.txt; aone t4 and t5 appear only at the end of the list, at indices 12
        // and 13.
        data.add(new ArticleModel(
                "https://pics6.baidu.com/feed/d01373f082025aafa54559ec6d3bec61024f1af8.png?token=27996c3937ffa7ea3e9dbc2827088e27&s=FFF08B504231739C128819450300E0F0",
                "12个简单的拍照姿势，帮你用手机拍出好看照片",
                "",
                "aone/t6.txt")
        );


        // Resumes the atwo folder at t4 after the aone block, continuing through t8 at index 11.
        data.add(new ArticleModel(
                "https://www.fsbus.com/wp-content/uploads/2020/08/100223JwQ.jpg",
                "拍出多种感觉的美食摄影小技巧",
                "",
                "atwo/t4.txt")
        );

        data.add(new ArticleModel(
                "https://www.fsbus.com/wp-content/uploads/2020/08/094049gk7.jpeg",
                "拍摄游乐场的四种创意技法",
                "",
                "atwo/t5.txt")
        );

        data.add(new ArticleModel(
                "https://www.fsbus.com/wp-content/uploads/2013/03/151242WHG.jpg",
                "如何利用环境拍出性感人像",
                "",
                "atwo/t6.txt")
        );
        data.add(new ArticleModel(
                "https://www.fsbus.com/wp-content/uploads/2012/09/124052CzR.jpg",
                "如何拍出感觉自然生动的人像写真",
                "",
                "atwo/t7.txt")
        );
        data.add(new ArticleModel(
                "https://pic.rmb.bdstatic.com/bjh/down/90ed0d1bddef9358f19dee5b44b62d5f.jpeg@s_0,w_2000",
                "手机摄影中，横版、竖版、方版我们该怎么选？",
                "",
                "atwo/t8.txt")
        );
        // The last two entries return to the aone folder with t4 and t5.
        data.add(new ArticleModel(
                "https://t12.baidu.com/it/u=3086610770,4154646933&fm=173&app=25&f=JPEG?w=640&h=640&s=8FBB7D85CC561EDA5E3C743B0300D053",
                "10个手机摄影技巧，教你用手机拍出大片",
                "",
                "aone/t4.txt")
        );
        data.add(new ArticleModel(
                "https://pics0.baidu.com/feed/42a98226cffc1e17405e0b6042a78b06728de9bf.jpeg?token=9d808f2d40574ab85cbc0add7ffb9ba7&s=6280EDAC400732EB460D84980300D083",
                "学会这22个手机摄影技巧，你就是别人眼中的手机摄影大咖",
                "",
                "aone/t5.txt")
        );

        return data;
    }

    /**
     * Builds nine entries with empty subheadings whose files run atwo/t1.txt to atwo/t9.txt in
     * order. The first eight paths are the same strings getData1 uses for its atwo entries, so a
     * path alone cannot tell which list an entry came from.
     */
    public static List<ArticleModel> getData2() {
        List<ArticleModel> data = new ArrayList<>();

        data.add(new ArticleModel(
                "https://p2.diaoyu.com/UF/2C/4E/75d1652114fa81f29beb2a733918a7c6.jpg",
                "用饵技巧分享",
                "",
                "atwo/t1.txt")
        );
        data.add(new ArticleModel(
                "http://p3.diaoyur.cn/group3/M00/0B/71/cjd0iVHVWE4XLuS7kY9gP5eGqro2d.jpeg",
                "不会找钓点？推荐你八个好位置，不用再为找钓点发愁",
                "",
                "atwo/t2.txt")
        );
        data.add(new ArticleModel(
                "http://p2.diaoyur.cn/group2/M00/0B/15/cjd0iVC-7HeUnjoRJhOGpLAXgsiv0.jpeg",
                "新手钓鱼选漂明白这几点，花少钱一样选好漂",
                "",
                "atwo/t3.txt")
        );
        data.add(new ArticleModel(
                "http://p1.diaoyur.cn/group1/M00/14/C6/cjd0iV4H6QUE8qsZhw-YyW0aiOfbk.jpeg",
                "夜钓选夜光灯还是电子漂？误区不少，看懂这些就明白了",
                "",
                "atwo/t4.txt")
        );
        data.add(new ArticleModel(
                "http://p2.diaoyur.cn/group2/M00/0B/25/cjd0iVjqb-GdizWKTNAY2ERtCVZXc.jpeg",
                "初夏钓黑鱼黄金季，手竿已钓数十条，攻略技巧分享",
                "",
                "atwo/t5.txt")
        );
        data.add(new ArticleModel(
                "http://p2.diaoyur.cn/group2/M00/09/7B/cjd0iV4beJ0DIHUOnwdBaSotqjixg.jpeg",
                "什么是蚂蚁上树钓法？这个钓法的好处是什么",
                "",
                "atwo/t6.txt")
        );
        data.add(new ArticleModel(
                "http://p3.diaoyur.cn/group3/M00/0B/46/cjd0iVfdG0LpSqRHxiYgraVWMC2Ft.jpeg",
                "初秋到仲秋，选对目标鱼，钓浮比钓底渔获多一倍",
                "",
                "atwo/t7.txt")
        );
        data.add(new ArticleModel(
                "http://p1.diaoyur.cn/group1/M00/14/6B/cjd0iVin7-YxTPcN4KopJBQ0jIMHX.jpeg",
                "冰钓用饵，用荤不用素，这些荤饵配方送给你",
                "",
                "atwo/t8.txt")
        );
        // Only this entry uses atwo/t9.txt; getData1 stops at atwo/t8.txt.
        data.add(new ArticleModel(
                "https://img.diaoyur.cn/allimg2/150630/1-150630224258.jpg",
                "图解七种鱼钩和鱼线的绑法大全",
                "",
                "atwo/t9.txt")
        );

        // Returns fresh objects that share nothing with getData1, even where the paths match.
        return data;
    }

    /**
     * Builds six entries from the bai folder, t1 to t6 in order. Apart from getData, it is the
     * only list whose subheadings are filled, here with summaries several sentences long, so
     * anything showing title2 must handle text far longer than the one-line quotes.
     */
    public static List<ArticleModel> getData3() {
        List<ArticleModel> data = new ArrayList<>();

        data.add(new ArticleModel(
                "https://pics5.baidu.com/feed/5d6034a85edf8db11967970f9d73875d574e74ee.png?token=600a4363b6b7da1bcc45d1b15bbf28cd",
                "台球怎么摆？台球的起源？",
                "台球摆法：首先在桌上找到放球点，用三角形框的顶点框住放球点。开球前，目标球呈三角形排列，共5排，每个排球的数量分别为1至5。第一排中的一个球被放置在“球放置点”，8号球位于第三行的中间，而其他目标球随机放置，全色和分色，但它们必须彼此靠近。",
                "bai/t1.txt")
        );
        // Every field is stored exactly as written, with no normalising of the URL scheme or its
        // encoding.
        data.add(new ArticleModel(
                "http://d.ifengimg.com/q100/img1.ugc.ifeng.com/newugc/20191204/16/wemedia/44c5e0d786cde1a9c691baed13848e33924ad88b_size80_w600_h446.jpg",
                "台球如何摆放？",
                "找到球台上的放置点。大多数球台的靠近底部都有一个白色核心黑色圆圈标记，大约是底角和中袋之间的线的中点。离开球玩家远的台球被放置在放置点。",
                "bai/t2.txt")
        );
        data.add(new ArticleModel(
                "https://nimg.ws.126.net/?url=http%3A%2F%2Fdingyue.ws.126.net%2F2021%2F1209%2F3282dc13j00r3t6qk0040c000ku008cc.jpg&thumbnail=650x2147483647&quality=80&type=jpg",
                "台球的规则和摆法有哪些？",
                "8球比赛使用同一个主球(白色)和1~15日共15个目标球，1~7号球使用全色球，8号使用黑色球，9~15号使用双色球(也称为花式球)。比赛双方根据规则将一个球(全色或花色)定为自己的合法目标球，本方的目标球全部按规则击八袋，然后将8号球放进袋子的一方获胜。如果一方在比赛途中不小心把8号球放进袋里，或者不小心将8号球从台上掉下来，对方就赢了一局。",
                "bai/t3.txt")
        );
        data.add(new ArticleModel(
                "https://pics6.baidu.com/feed/b8014a90f603738d77a3e10bd9195659f819ec3e.jpeg?token=988d43fe08bb7a86a4022ef601be8114",
                "台球自由球摆放规则是怎样的？",
                "中式八球、普尔八球和黑八桌球采用相同的规则，都是国家台球规则。",
                "bai/t4.txt")
        );
        data.add(new ArticleModel(
                "https://exp-picture.cdn.bcebos.com/e57a258602214f57ebd6780c732064fb970b73db.jpg?x-bce-process=image%2Fresize%2Cm_lfit%2Cw_500%2Climit_1%2Fformat%2Cf_jpg%2Fquality%2Cq_80",
                "如何摆放台球",
                "你想要打台球吗？正确地摆放台球是游戏顺利进行的前提，并且让你在游戏开始时有掌控全局的感觉。",
                "bai/t5.txt")
        );
        data.add(new ArticleModel(
                "https://iknow-pic.cdn.bcebos.com/c83d70cf3bc79f3d0ac2103bb4a1cd11728b299e?x-bce-process%3Dimage%2Fresize%2Cm_lfit%2Cw_600%2Ch_800%2Climit_1%2Fquality%2Cq_85%2Fformat%2Cf_jpg",
                "台球怎么摆球图解",
                "台球摆球的具体步骤如下",
                "bai/t6.txt")
        );

        // The caller owns the returned list, as with the other factories.
        return data;
    }

    /**
     * Builds eight entries where only filePath is set, tuwen/t1.txt to tuwen/t8.txt. Image,
     * heading and subheading are all the empty string, not null, so a null check would pass them
     * while isEmpty would not.
     */
    public static List<ArticleModel> getData4() {
        List<ArticleModel> data = new ArrayList<>();

        // Index 0 maps to tuwen/t1.txt and index 7 to tuwen/t8.txt, the same index-plus-one rule
        // as getData.
        data.add(new ArticleModel(
                "",
                "",
                "",
                "tuwen/t1.txt")
        );
        data.add(new ArticleModel(
                "",
                "",
                "",
                "tuwen/t2.txt")
        );
        data.add(new ArticleModel(
                "",
                "",
                "",
                "tuwen/t3.txt")
        );
        data.add(new ArticleModel(
                "",
                "",
                "",
                "tuwen/t4.txt")
        );
        data.add(new ArticleModel(
                "",
                "",
                "",
                "tuwen/t5.txt")
        );
        data.add(new ArticleModel(
                "",
                "",
                "",
                "tuwen/t6.txt")
        );
        data.add(new ArticleModel(
                "",
                "",
                "",
                "tuwen/t7.txt")
        );
        data.add(new ArticleModel(
                "",
                "",
                "",
                "tuwen/t8.txt")
        );

        // Like the other factories, it returns a new mutable list on each call.
        return data;
    }

    /**
     * Always returns 0 whatever the fields hold, so every entry from every list reports the same
     * item type. A caller branching on this value will take one branch for all of them.
     */
    public int getItemType() {
        return 0;
    }
}
